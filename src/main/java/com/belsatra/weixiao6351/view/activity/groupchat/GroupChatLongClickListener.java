/*
 * Long-pressing a chat row opens the delete dialog for that chat.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.jentity.GroupChatEntity;

final class GroupChatLongClickListener implements AdapterView.OnItemLongClickListener {

	final ClassGroupChatActivity activity;

	GroupChatLongClickListener(ClassGroupChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {
		GroupChatEntity entity = activity.members.get(position);
		ClassGroupChatActivity.showDeleteDialog(activity, entity);
		// Returning true consumes the long press, so the row's normal item click does not also
		// fire and open the chat.
		return true;
	}
}
