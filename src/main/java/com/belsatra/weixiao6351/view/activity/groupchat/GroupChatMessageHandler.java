/*
 * Refreshes ClassGroupChatActivity's chat list whenever a message reaches this handler, such as
 * the one GroupChatLoadTask sends after loading.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class GroupChatMessageHandler extends Handler {

	final ClassGroupChatActivity activity;

	GroupChatMessageHandler(ClassGroupChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		// Nothing happens until the adapter exists. After that, a null or empty list shows a hint
		// to create a group from the top-right corner.
		if (activity.adapter != null) {
			activity.adapter.setChats(activity.members);
			activity.loadingLayout.setVisibility(View.GONE);

			if (activity.members == null || activity.members.isEmpty()) {
				activity.showTipsView(false, true,
						"您还没有加入任何群聊，\n点击右上角创建一个试试吧！");
			} else {
				activity.hideTipsView();
			}
		}
	}
}
