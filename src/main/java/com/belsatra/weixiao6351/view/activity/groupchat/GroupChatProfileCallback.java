/*
 * Applies the group profile fetched for GroupChatSettingActivity and redraws the screen.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.GroupChatProfileEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class GroupChatProfileCallback implements ResultCallback {

	final GroupChatSettingActivity activity;

	GroupChatProfileCallback(GroupChatSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		if (result instanceof ResultEntity) {
			ToastUtils.showToast(((ResultEntity) result).getMessage());
		} else if (result instanceof GroupChatProfileEntity) {
			activity.profile = (GroupChatProfileEntity) result;
			activity.groupProfile = activity.profile.profile;
			// A member count of 0 or a null member list is taken to mean the group was dissolved.
			// The user is told, the screen closes, and the method returns before the loading
			// layout is hidden.
			if (activity.groupProfile.member == 0 || activity.profile.members == null) {
				ToastUtils.showToast("该群已被解散");
				activity.finish();
				return;
			}
			activity.refreshView();
		} else {
			ToastUtils.showToast(activity.getString(R.string.network_or_server_error));
		}
		// Reached after a message toast, a refresh or a network error, so failures also clear the
		// loading layout.
		activity.loadingLayout.setVisibility(View.GONE);
	}
}
