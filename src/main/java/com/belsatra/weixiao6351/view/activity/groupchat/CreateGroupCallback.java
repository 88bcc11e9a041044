/*
 * Handles the reply to a group-creation request from SetupGroupActivity. It closes the progress
 * dialog first. On success it opens the new group's message screen and closes the setup screen.
 * Otherwise it shows the server's message, or a generic network error toast.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import android.content.Intent;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.GroupChatEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.SetupGroupChatEntity;

final class CreateGroupCallback implements ResultCallback {

	final SetupGroupActivity activity;

	CreateGroupCallback(SetupGroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		activity.progressDialog.dismiss();
		if (result instanceof SetupGroupChatEntity) {
			SetupGroupChatEntity entity = (SetupGroupChatEntity) result;
			// Builds a GroupChatEntity from the reply's gid and name and the cid nested in its
			// message. This is the same "entity" extra that GroupChatItemClickListener passes to
			// GroupMsgActivity.
			GroupChatEntity chat = new GroupChatEntity();
			chat.gid = entity.gid;
			chat.cid = entity.message.cid;
			chat.name = entity.name;

			Intent intent = new Intent(activity, GroupMsgActivity.class);
			intent.putExtra("entity", chat);
			activity.startActivity(intent);
			// Finishing here means Back from the new chat does not return to the setup screen.
			activity.finish();
		} else if (result instanceof ResultEntity) {
			ToastUtils.showToast(((ResultEntity) result).getMessage());
		} else {
			ToastUtils.showToast(R.string.network_or_server_error);
		}
	}
}
