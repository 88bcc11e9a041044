/*
 * Handles member grid taps while the grid is in delete mode.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.jentity.GroupChatMemberEntity;

final class GroupChatMemberDeleteListener implements AdapterView.OnItemClickListener {

	final GroupChatSettingActivity activity;

	GroupChatMemberDeleteListener(GroupChatSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 0 is ignored, so the first cell can never be deleted here.
		if (position != 0) {
			GroupChatMemberEntity entity = activity.members.get(position);
			// Tapping a member deletes it at its position. Tapping any other cell leaves delete
			// mode by restoring the non-editable adapter and memberClickListener.
			if (entity.iconType == 0) {
				GroupChatSettingActivity.deleteMember(activity, entity.uid, position);
			} else {
				activity.memberAdapter.setEditable(false);
				activity.memberAdapter.notifyDataSetChanged();
				activity.memberGrid.setOnItemClickListener(activity.memberClickListener);
			}
		}
	}
}
