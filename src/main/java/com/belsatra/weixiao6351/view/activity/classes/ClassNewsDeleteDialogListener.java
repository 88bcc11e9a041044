package com.belsatra.weixiao6351.view.activity.classes;

import android.content.DialogInterface;

final class ClassNewsDeleteDialogListener implements DialogInterface.OnClickListener {
    final ClassNewsActivity activity;

    ClassNewsDeleteDialogListener(ClassNewsActivity _activity) {
        activity = _activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only the button reporting 12345 starts deletion. Every other choice just closes the
        // dialog.
        if (which == 12345) {
            activity.loadingDialog.show();
            // Both ids are sent as strings.
            activity.forumsController.deleteForum(activity.classId + "", activity.lastUpdateTime + "", new ClassNewsDeleteCallback(this));
        }
        dialog.dismiss();
    }
}
