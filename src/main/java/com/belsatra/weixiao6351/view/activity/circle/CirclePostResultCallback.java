/*
 * Receives the result of the image upload started by the message handler. It toasts the server's
 * message or a network error, and dismisses the activity's loading dialog in both cases.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class CirclePostResultCallback implements ResultCallback {
	CircleMessageHandler handler;

	CirclePostResultCallback(CircleMessageHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onResult(Object result) {

		if (result instanceof ResultEntity) {
			ToastUtils.showToast(((ResultEntity) result).getMessage());
		} else {
			ToastUtils.showToast(R.string.network_or_server_error);
		}

		handler.activity.loadingDialog.dismiss();
	}

}
