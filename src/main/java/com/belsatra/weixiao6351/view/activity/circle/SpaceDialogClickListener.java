/*
 * Handles the space activation dialog for a given SpaceProfileEntity. After the dialog closes,
 * button value 12345 opens a growth screen chosen by the entity's space and trial values, and
 * 54321 sends the status with sendMode 0.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.content.DialogInterface;

import com.belsatra.weixiao6351.controller.wiki.GrowthController;
import com.belsatra.weixiao6351.model.jentity.SpaceProfileEntity;

final class SpaceDialogClickListener implements DialogInterface.OnClickListener {

    private final CircleUpdateStatusActivity activity;
    private final SpaceProfileEntity entity;

    SpaceDialogClickListener(CircleUpdateStatusActivity activity, SpaceProfileEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        if (which == 12345) {
            // With space 0, trial 0 opens the space status screen and any other trial opens the
            // growth main screen. Space 3 or 4 opens the status screen with its trial; other space
            // values do nothing.
            if (entity.space == 0) {
                if (entity.trial == 0) {
                    GrowthController growleaf = activity.growthController;
                    GrowthController.openSpaceStatus(activity, activity.circleId, -1, entity.trial);
                } else {
                    GrowthController growleaf = activity.growthController;
                    GrowthController.openGrowthMain(activity, activity.circleId, -1);
                }
            } else if(entity.space == 3 || entity.space == 4) {
                GrowthController growleaf = activity.growthController;
                GrowthController.openSpaceStatus(activity, activity.circleId, -1, entity.trial);
            }
        } else if (which == 54321) {
            activity.sendMode = 0;
            activity.uploadPhotos();
        }
    }
}
