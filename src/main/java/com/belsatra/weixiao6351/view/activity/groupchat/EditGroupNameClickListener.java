/*
 * Sends the typed group name to GroupChatManager when clicked. The loading layout is shown until
 * EditGroupNameCallback hides it.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import android.view.View;

import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.GroupChatManager;

final class EditGroupNameClickListener implements View.OnClickListener {

	final EditGroupNameActivity activity;

	EditGroupNameClickListener(EditGroupNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String name = activity.nameEdit.getText().toString();
		// An empty name is rejected locally with a toast saying the group name cannot be empty,
		// and no request is made.
		if (StringUtils.isEmpty(name)) {
			ToastUtils.showToast("群聊名称不能为空");
		} else {
			activity.loadingLayout.setVisibility(View.VISIBLE);
			GroupChatManager.getInstance().updateGroupName(activity.groupId, name,
					new EditGroupNameCallback(this));
		}
	}
}
