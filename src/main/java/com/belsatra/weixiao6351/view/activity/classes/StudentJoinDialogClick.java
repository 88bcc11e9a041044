/*
 * Handles the confirm dialog's buttons: which == 54321 only closes the dialog, while any other
 * button closes it and also calls AppNavigator.broadcastFinishAll.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.DialogInterface;

import com.belsatra.weixiao6351.controller.wiki.AppNavigator;

final class StudentJoinDialogClick implements DialogInterface.OnClickListener {
    final StudentJoinClassActivity activity;

    StudentJoinDialogClick(StudentJoinClassActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (54321 == which) {
        	activity.confirmDialog.dismiss();
        } else {
            activity.confirmDialog.dismiss();
            AppNavigator.broadcastFinishAll();
        }
    }
}
