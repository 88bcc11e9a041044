/*
 * Handles the exit confirmation dialog on the status editor. The dialog always closes, and only
 * button value 12345 also finishes the activity.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.content.DialogInterface;

final class FinishDialogListener implements DialogInterface.OnClickListener {

    private final CircleUpdateStatusActivity activity;

    FinishDialogListener(CircleUpdateStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == 12345) {
            activity.finish();
        }
    }
}
