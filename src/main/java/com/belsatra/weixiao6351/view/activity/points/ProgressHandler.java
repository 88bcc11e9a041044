/*
 * Drives CreditStoreActivity's progress bar from messages whose arg1 holds the load progress. Each
 * message shows the bar and sets its progress, and a value of 100 or more hides the bar again.
 */
package com.belsatra.weixiao6351.view.activity.points;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class ProgressHandler extends Handler {

    final CreditStoreActivity activity;

    ProgressHandler(CreditStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.progressBar.setProgress(msg.arg1);
        activity.progressBar.postInvalidate();
        if (msg.arg1 >= 100) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }

}
