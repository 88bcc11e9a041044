package com.belsatra.weixiao6351.view.activity.growthspace;

import android.view.View;

/**
 * A retry or refresh click, handed straight to onRefreshClick.
 */
final class FootprintsRefreshClickListener implements View.OnClickListener {

    final FootprintsActivity activity;

    FootprintsRefreshClickListener(FootprintsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onRefreshClick();
    }
}
