/*
 * Routes taps on GroupChatSettingActivity's member grid by each cell's iconType.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.jentity.GroupChatMemberEntity;
import com.belsatra.weixiao6351.view.activity.me.UserProfileActivity;

final class GroupChatMemberClickListener implements AdapterView.OnItemClickListener {

	final GroupChatSettingActivity activity;

	GroupChatMemberClickListener(GroupChatSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		GroupChatMemberEntity entity = activity.members.get(position);
		// iconType: 0 member, 1 add members, 2 enter delete mode
		if (entity.iconType == 0) {
			// A member cell opens that user's profile, passing the uid under the extra key as
			// spelled here.
			Intent intent = new Intent(activity, UserProfileActivity.class);
			intent.putExtra("extra_uid_prifile", entity.uid);
			activity.startActivity(intent);
		} else if (entity.iconType == 1) {
			// The add cell opens SetupGroupActivity for a result, passing the group id, the
			// current member list and the group's class id. It uses request code 0, the same code
			// GroupNameEditClickListener uses.
			Intent intent = new Intent(activity, SetupGroupActivity.class);
			intent.putExtra("gid", activity.groupId);
			intent.putExtra("list", activity.profile.members);
			intent.putExtra("cid", activity.groupProfile.cid);
			activity.startActivityForResult(intent, 0);
		} else if (entity.iconType == 2) {
			// The delete-mode cell makes the adapter editable and swaps the grid's listener to
			// gridItemClickListener, so later taps go to that listener instead of navigating.
			activity.memberAdapter.setEditable(true);
			activity.memberAdapter.notifyDataSetChanged();
			activity.memberGrid.setOnItemClickListener(activity.gridItemClickListener);
		}
	}
}
