package com.belsatra.weixiao6351.view.activity.overturn;

import android.content.DialogInterface;

final class FinishDialogListener implements DialogInterface.OnClickListener {
    final SubscribeResultCallback parent;

    FinishDialogListener(SubscribeResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The only way out of the non-cancelable dialog: dismiss it, then hand over to
        // openOverturnSchool.
        dialog.dismiss();
        SubscribeCourseActivity.openOverturnSchool(parent.parent.activity);
    }
}
