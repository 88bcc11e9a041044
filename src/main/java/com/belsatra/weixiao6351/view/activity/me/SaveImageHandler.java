/*
 * Reports the outcome of a save. what 0 shows the tips_save_png toast and any other value shows
 * the image-missing toast; in both cases the activity's loading dialog is then dismissed.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.os.Handler;
import android.os.Message;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;

final class SaveImageHandler extends Handler {
    final MyQRCodeActivity activity;

    SaveImageHandler(MyQRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void dispatchMessage(Message message) {
        super.dispatchMessage(message);
        if (message.what == 0)
            ToastUtils.showToast(activity.getString(R.string.tips_save_png));
        else
            ToastUtils.showToast("图片不存在");
        activity.loadingDialog.dismiss();
    }
}
