package com.belsatra.weixiao6351.view.activity.growthspace;

import android.view.View;

/**
 * A retry or refresh click, handed straight to showPopup.
 */
final class FootprintsRefreshClickListener implements View.OnClickListener {

    final FootprintsActivity activity;

    FootprintsRefreshClickListener(FootprintsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        FootprintsActivity.showPopup(activity);
    }
}
