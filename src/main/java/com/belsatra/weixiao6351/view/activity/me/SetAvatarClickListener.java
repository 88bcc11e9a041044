/*
 * Dispatches SetAvatarActivity's camera, gallery and done buttons. Camera keeps the Uri returned
 * by startCamera in imageUri. Done refuses to upload until avatarPath is set; otherwise it shows
 * the loading dialog and calls uploadAvatar.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ImageUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;

final class SetAvatarClickListener implements View.OnClickListener {
    final SetAvatarActivity activity;

    SetAvatarClickListener(SetAvatarActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View paramView) {
        // Switching on R.id values needs them to be compile-time constants, which holds only where
        // those fields are final.
        switch (paramView.getId()) {
            case R.id.btn_camera :
                this.activity.imageUri = ImageUtils.startCamera(this.activity);
                break;
            case R.id.btn_photo :
                ImageUtils.startGallery(this.activity);
                break;
            case R.id.btn_done :
                if (this.activity.avatarPath == null) {
                    ToastUtils.showToast(R.string.tip_please_set_avatar);
                } else {
                    this.activity.loadingDialog.show();
                    SetAvatarActivity.uploadAvatar(this.activity);
                }
                break;
            default :
                break;
        }
    }
}
