/*
 * Opens GroupMsgActivity for the tapped row of ClassGroupChatActivity's chat list.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.jentity.GroupChatEntity;

final class GroupChatItemClickListener implements AdapterView.OnItemClickListener {

	final ClassGroupChatActivity activity;

	GroupChatItemClickListener(ClassGroupChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes activity.members directly, so that list must match the adapter's
		// items in order. GroupChatMessageHandler keeps the two in step through setChats.
		GroupChatEntity entity = activity.members.get(position);
		Intent intent = new Intent(activity, GroupMsgActivity.class);
		intent.putExtra("entity", entity);
		activity.startActivity(intent);
	}
}
