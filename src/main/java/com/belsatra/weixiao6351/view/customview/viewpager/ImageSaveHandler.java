/*
 * Reports the result posted by ImageSaveRunnable: what 0 toasts the save-success string, any other
 * value a not-found message, and the progress dialog is dismissed in both cases.
 */
package com.belsatra.weixiao6351.view.customview.viewpager;

import android.os.Handler;
import android.os.Message;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;

final class ImageSaveHandler extends Handler {
	final ImagePagerActivity activity;

	ImageSaveHandler(ImagePagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		if (msg.what == 0) {
			ToastUtils.showToast(activity.getString(R.string.tips_save_png));
		} else {
			ToastUtils.showToast("图片不存在");
		}
		activity.progressDialog.dismiss();
	}
	
}
