/*
 * Handles the answer to a member removal. The loading dialog is dismissed first whatever comes
 * back, and the result's type then decides the outcome. A GroupChangeResultEntity counts as
 * success and removes the cell through GroupChatSettingActivity.removeMemberAt. A plain
 * ResultEntity shows its message, and anything else, null included, shows a generic error.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import android.app.Activity;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.GroupChangeResultEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

/**
 * Result of removing one member from the group. On success the member's cell at position is
 * taken out of the grid.
 */
final class GroupMemberRemoveCallback implements ResultCallback {

	final GroupChatSettingActivity activity;
	/**
	 * Grid position of the removed member, fixed when the removal was requested.
	 */
	final int position;

	GroupMemberRemoveCallback(GroupChatSettingActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public final void onResult(Object result) {
		// The loading dialog closes on every outcome.
		activity.dialog.dismiss();
		if (result instanceof GroupChangeResultEntity) {
			GroupChangeResultEntity entity = (GroupChangeResultEntity) result;
			ToastUtils.showToast(entity.message.message);
			GroupChatSettingActivity.removeMemberAt(activity, position);
			// Tells the opener that the group changed.
			activity.setResult(Activity.RESULT_OK);
		} else if (result instanceof ResultEntity) {
			ToastUtils.showToast(((ResultEntity) result).getMessage());
		} else {
			ToastUtils.showToast(R.string.network_or_server_error);
		}
	}
}
