/*
 * Applies the outcome of a remote alert toggle started by GroupChatAlertToggleListener, which
 * passes in the requested alert value.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class GroupChatAlertCallback implements ResultCallback {

	final GroupChatAlertToggleListener listener;
	final int alert;

	GroupChatAlertCallback(GroupChatAlertToggleListener listener, int alert) {
		this.listener = listener;
		this.alert = alert;
	}

	@Override
	public final void onResult(Object result) {
		if (result instanceof ResultEntity) {
			ResultEntity entity = (ResultEntity) result;
			// The local profile field and the icon change only after the server confirms. A
			// refused request leaves the old state shown and toasts the reason.
			if (entity.isResult()) {
				listener.activity.profile.profile.alert = alert;
				listener.activity.setAlertIcon(alert);
			} else {
				ToastUtils.showToast(entity.getMessage());
			}
		} else {
			ToastUtils.showToast(R.string.network_or_server_error);
		}
	}
}
