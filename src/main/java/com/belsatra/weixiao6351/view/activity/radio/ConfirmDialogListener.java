/*
 * Button handler for the mobile-data warning from showNewRadio; it only dismisses the dialog,
 * which is the one way to close it because the dialog cannot be cancelled.
 */
package com.belsatra.weixiao6351.view.activity.radio;

import android.content.DialogInterface;

final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final SchoolRadioActivity activity;

    ConfirmDialogListener(SchoolRadioActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
