/*
 * Runs when the user answers the delete confirmation dialog. The dialog is dismissed whatever
 * button was pressed. Only button code 12345 goes on to send a request for activity.selectedId,
 * which ForumsItemLongClickListener stored, and ForumsDeleteCallback2 receives the result.
 */
package com.belsatra.weixiao6351.view.activity.forums;

import android.content.DialogInterface;

final class ForumsDeleteDialogListener implements DialogInterface.OnClickListener {

    final ForumsListActivity activity;

    ForumsDeleteDialogListener(ForumsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        switch (which) {
        case 12345:
            // ForumsDeleteCallback2 hides this loading dialog in each of its branches.
            activity.loadingDialog.show();
            activity.forumsApi.loadForumsDetail(activity.selectedId,
                    new ForumsDeleteCallback2(this));
            break;

        default:
            break;
        }
    }
}
