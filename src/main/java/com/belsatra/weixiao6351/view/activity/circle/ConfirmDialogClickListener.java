/*
 * Handles a confirmation dialog on the status editor. The dialog always closes; button value 12345
 * then opens the student join-class screen for circleId, and 54321 sends the status with sendMode
 * 0.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.content.DialogInterface;

import com.belsatra.weixiao6351.controller.wiki.GrowthController;

final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {

    private final CircleUpdateStatusActivity activity;

    ConfirmDialogClickListener(CircleUpdateStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        if (which == 12345) {
            GrowthController growtLeaf = activity.growthController;
            GrowthController.openStudentJoinClass(activity, activity.circleId, -1);
        } else if (which == 54321 ) {
            activity.sendMode = 0;
            activity.uploadPhotos();
        }
    }
}
