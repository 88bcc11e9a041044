/*
 * Reloads ClassGroupChatActivity's chat list when a broadcast carries a GroupChatEntity for the
 * class on screen.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belsatra.weixiao6351.model.jentity.GroupChatEntity;

final class GroupChatReceiver extends BroadcastReceiver {

	final ClassGroupChatActivity activity;

	private GroupChatReceiver(ClassGroupChatActivity activity) {
		this.activity = activity;
	}

	/**
	 * The byte parameter only selects this constructor; its value is not used.
	 */
	GroupChatReceiver(ClassGroupChatActivity activity, byte unused) {
		this(activity);
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent != null) {
			GroupChatEntity entity = (GroupChatEntity) intent.getSerializableExtra("entity");
			// Intents without an "entity" extra, and chats of other classes, are ignored.
			if (entity != null && entity.cid == activity.classId) {
				activity.loadMembers();
			}
		}
	}
}
