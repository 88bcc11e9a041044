/*
 * Handles the reply to leaving or dissolving a group from GroupChatSettingActivity.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import android.app.Activity;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.GroupChangeResultEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class GroupChatExitCallback implements ResultCallback {

	final GroupChatSettingActivity activity;

	GroupChatExitCallback(GroupChatSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		// A ResultEntity reply only toasts its message. A GroupChangeResultEntity reply toasts its
		// nested message, sets RESULT_OK for the caller and closes the settings screen.
		if (result instanceof ResultEntity) {
			ToastUtils.showToast(((ResultEntity) result).getMessage());
		} else if (result instanceof GroupChangeResultEntity) {
			GroupChangeResultEntity entity = (GroupChangeResultEntity) result;
			ToastUtils.showToast(entity.message.message);
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else {
			// A null or unrecognised reply is reported as a network or server error.
			ToastUtils.showToast(activity.getString(R.string.network_or_server_error));
		}
	}
}
