/*
 * Forwards the click to CircleDetailActivity.showMorePopup; the activity reference is its only
 * state.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.view.View;

/**
 * Title-bar "more" button of the author's own post: opens the popup with the settings entry.
 */
final class MoreClickListener implements View.OnClickListener {

    final CircleDetailActivity activity;

    MoreClickListener(CircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showMorePopup();
    }
}
