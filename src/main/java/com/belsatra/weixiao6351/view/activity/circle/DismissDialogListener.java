/*
 * Dialog button handler for the status editor that closes the dialog and does nothing else,
 * whatever button value it receives.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {

    private final CircleUpdateStatusActivity activity;

    DismissDialogListener(CircleUpdateStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
