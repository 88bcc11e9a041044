/*
 * Handles the three buttons of the inspector avatar screen: the camera and gallery buttons start
 * image picking through ImageUtils, and the done button uploads the chosen avatar. The upload
 * shows the activity's loading dialog and passes an AvatarUploadCallback that reports back to this
 * listener's activity.
 */
package com.belsatra.weixiao6351.view.activity.eduin;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.eduin.EduinManager;
import com.belsatra.weixiao6351.controller.utils.ImageUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;

final class AvatarClickListener implements View.OnClickListener {
    final SetInspectorAvatarActivity activity;
    AvatarClickListener(SetInspectorAvatarActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_camera) {
            // The returned uri is kept for the camera result. The gallery branch stores no uri.
            activity.cameraUri = ImageUtils.startCamera(activity);

        } else if (id == R.id.btn_photo) {
            ImageUtils.startGallery(activity);
        } else if (id == R.id.btn_done) {
            // avatarPath stays null until an image has been chosen, so pressing done first only
            // shows a hint toast and sends nothing.
            if (activity.avatarPath == null) {
                ToastUtils.showToast(R.string.tip_please_set_avatar);
                return;
            }
            // The dialog is shown before the request starts; AvatarUploadCallback is what
            // dismisses it or hands over to notifyAvatarSaved.
            activity.loadingDialog.show();
            EduinManager.getInstance().requestQuestionDetail(activity.uid, activity.avatarPath, new AvatarUploadCallback(this));
        }
    }
}
