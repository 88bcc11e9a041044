/*
 * Click handler that hides the tag chooser scroll view on the status editor by setting it to GONE,
 * so it takes no layout space.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.view.View;

final class HideViewClickListener implements View.OnClickListener {

    private final CircleUpdateStatusActivity activity;

    HideViewClickListener(CircleUpdateStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.tagsScrollView.setVisibility(View.GONE);
    }
}
