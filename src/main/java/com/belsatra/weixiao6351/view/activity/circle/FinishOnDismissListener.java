/*
 * Serves the detail load callback's message dialog: any button dismisses the dialog and then
 * finishes the detail activity.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.content.DialogInterface;

final class FinishOnDismissListener implements DialogInterface.OnClickListener {

    final CircleDetailLoadCallback parent;
    FinishOnDismissListener(CircleDetailLoadCallback parent) {
        this.parent = parent;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        parent.activity.finish();
    }
}
