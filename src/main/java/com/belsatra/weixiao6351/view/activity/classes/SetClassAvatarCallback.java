/*
 * Handles the upload result for a new class avatar, reaching the activity through the click
 * listener that created this callback. The loading dialog is dismissed in every case. A null
 * result toasts a network error. Success reports usage event 8006, sets result -1, toasts a
 * confirmation and finishes; failure toasts the server message and keeps the screen open.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class SetClassAvatarCallback implements ResultCallback {
	final SetClassAvatarClickListener owner;

	SetClassAvatarCallback(final SetClassAvatarClickListener setClassAvatarClickListener) {
		this.owner = setClassAvatarClickListener;
	}

	@Override
	public final void onResult(final Object result) {
		this.owner.activity.loadingDialog.dismiss();
		if (result == null) {
			ToastUtils.showToast(R.string.network_or_server_error);
			return;
		} else {
			ResultEntity resultEntity = (ResultEntity) result;
			if (resultEntity.isResult()) {
				UsageReporter.getInstance();
				UsageReporter.report(8006);
				this.owner.activity.setResult(-1);
				ToastUtils.showToast(R.string.tip_set_avatar_ok);
				this.owner.activity.finish();
			} else {
				ToastUtils.showToast(resultEntity.getMessage());
			}
		}
	}
}
