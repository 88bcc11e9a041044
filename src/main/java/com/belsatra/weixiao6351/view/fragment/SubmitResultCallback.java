/*
 * Handles the server's answer to a class submit. On success it reports event 8013 and broadcasts
 * the class change. It then either finishes the activity with RESULT_OK or, in creating mode,
 * calls the fragment's callback with null, and clears the adapter afterwards. For any non-null
 * result the server message is shown.
 */
package com.belsatra.weixiao6351.view.fragment;

import android.app.Activity;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

/**
 *
 * 提交更改，服务器返回结果回调
 *
 */
final class SubmitResultCallback implements ResultCallback {

	final MyClassDetailView	fragment;

	SubmitResultCallback(MyClassDetailView fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onResult(Object result) {
		if (result != null) {
			// A non-null result is assumed to be a ResultEntity; another type throws
			// ClassCastException.
			ResultEntity entity = ((ResultEntity) result);
			if (entity.isResult()) {
				UsageReporter.getInstance().report(8013);
				MyClassDetailView.sendClassChangedBroadcast(fragment);
				if (!fragment.isCreating) {
					fragment.activity.setResult(Activity.RESULT_OK);
					fragment.activity.finish();
				} else if (fragment.callback != null) {
					fragment.callback.onResult(null);
				}
				// Runs after finish too, since finish does not end this method at once.
				MyClassDetailView.clearAdapter(fragment);
			}
			ToastUtils.showToast(entity.getMessage());
		} else {
			ToastUtils.showToast(R.string.network_or_server_error);
		}
	}

}
