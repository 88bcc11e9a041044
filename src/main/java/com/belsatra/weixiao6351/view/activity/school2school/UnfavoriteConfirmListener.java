/*
 * Confirm handler of the unfavorite dialog. Only a button code of 12345 sends the removal request,
 * whose reply goes to FavoriteRemoveCallback, and the dialog is dismissed whichever button was
 * pressed.
 */
package com.belsatra.weixiao6351.view.activity.school2school;

import android.content.DialogInterface;

final class UnfavoriteConfirmListener implements DialogInterface.OnClickListener {
    final OtherSchoolNewsActivity activity;

    UnfavoriteConfirmListener(OtherSchoolNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == 12345) {
            activity.loadingDialog.show();
            activity.controller.commentNews(activity.sid, new FavoriteRemoveCallback(activity));
        }
        dialog.dismiss();
    }
}
