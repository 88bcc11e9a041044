package com.belsatra.weixiao6351.view.activity.classes;

import android.content.DialogInterface;

import com.belsatra.weixiao6351.controller.wiki.ClassController;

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
            // The post's id is sent as a string; the class post delete needs no class id.
            ClassController.getInstance().loadClassByKey(activity.lastUpdateTime + "", new ClassNewsDeleteCallback(this));
        }
        dialog.dismiss();
    }
}
