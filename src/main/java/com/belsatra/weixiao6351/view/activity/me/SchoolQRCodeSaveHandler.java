/*
 * Tells the user how saving the QR code image went, then closes SchoolQRCodeActivity's loading
 * dialog. Code 0 shows the save tip and any other code shows an image-not-found toast, matching
 * the 0 and 1 that SchoolQRCodeSaver sends.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.os.Handler;
import android.os.Message;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;

final class SchoolQRCodeSaveHandler extends Handler {
    final SchoolQRCodeActivity activity;

    SchoolQRCodeSaveHandler(SchoolQRCodeActivity activity) {
        this.activity = activity;
    }

    public final void dispatchMessage(Message paramMessage) {
        super.dispatchMessage(paramMessage);

        if (paramMessage.what == 0) {
            ToastUtils.showToast(activity.getString(R.string.tips_save_png));
        }
        else {
            ToastUtils.showToast("图片不存在");
        }

        this.activity.loadingDialog.dismiss();
    }
}
