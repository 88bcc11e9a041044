/*
 * Handles the join-class result by first dismissing the loading dialog. On success it reports
 * usage event 8004 and sets result -1 (RESULT_OK). It then finishes the activity and toasts the
 * server message whether or not the join succeeded. A null result only toasts a network error and
 * leaves the screen open.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.JoinClassResultEntity;

final class JoinClassCallback implements ResultCallback {
	final JoinClassActivity activity;

	JoinClassCallback(final JoinClassActivity joinClassActivity) {
		this.activity = joinClassActivity;
	}

	@Override
	public final void onResult(final Object result) {
		this.activity.loadingDialog.dismiss();
		if (result == null) {
			ToastUtils.showToast(R.string.network_or_server_error);
			return;
		}
		JoinClassResultEntity entity = (JoinClassResultEntity) result;
		if (entity.result) {
			UsageReporter.getInstance();
			UsageReporter.report(8004);
			this.activity.setResult(-1);
		}
		this.activity.finish();
		ToastUtils.showToast(entity.message.message);
	}
}
