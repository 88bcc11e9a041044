/*
 * Runs the UI steps of SetAvatarActivity's avatar work. Message 1 comes from
 * SetAvatarLoadBitmapRunnable; it closes the loading dialog and shows tempBitmap in the initial or
 * the regular avatar view, depending on isInit. Message 0 comes from SetAvatarParseRunnable after
 * an upload; it confirms success, returns RESULT_OK and finishes the activity.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;

final class SetAvatarHandler extends Handler {
    final SetAvatarActivity activity;

    SetAvatarHandler(SetAvatarActivity activity) {
        this.activity = activity;
    }

    public final void dispatchMessage(Message paramMessage) {
        super.dispatchMessage(paramMessage);
        if (paramMessage.what == 0) {
            ToastUtils.showToast(R.string.tip_set_avatar_ok);
            this.activity.loadingDialog.dismiss();
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
            // When no action was given, the main tab is opened after finish as the next screen.
            if (this.activity.action == null) {
                AppNavigator.openMainTab(this.activity, false);
            }
        } else if (paramMessage.what == 1) {
            this.activity.loadingDialog.dismiss();
            if (this.activity.isInit) {
                this.activity.initAvatarImage.setImageBitmap(this.activity.tempBitmap);
            } else {
                this.activity.avatarImage.setImageBitmap(this.activity.tempBitmap);
            }
        }

    }
}
