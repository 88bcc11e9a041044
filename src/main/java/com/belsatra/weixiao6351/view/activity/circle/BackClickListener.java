/*
 * Handles the back button on the status editor: if hasInput reports typed content, showExitConfirm
 * asks before leaving; otherwise the activity finishes at once.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

    private final CircleUpdateStatusActivity activity;

    BackClickListener(CircleUpdateStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (CircleUpdateStatusActivity.hasInput(activity)) {
            activity.showExitConfirm();
        } else {
            activity.finish();
        }
    }
}
