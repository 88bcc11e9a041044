/*
 * Opens a message screen for the tapped class member, passing the member's user id, name and
 * avatar as extras.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.jentity.ClassMemberManagementEntity;
import com.belsatra.weixiao6351.view.activity.contacts.MsgActivity;

final class ClassMemberItemClickListener implements AdapterView.OnItemClickListener {
	final ManageClassMembersActivity activity;

	ClassMemberItemClickListener(final ManageClassMembersActivity manageClassMembersActivity) {
		this.activity = manageClassMembersActivity;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		// Rows with no item are ignored, which keeps the cast below from running on null.
		if (this.activity.memberAdapter.getItem(position) == null) {
			return;
		}
		ClassMemberManagementEntity member = (ClassMemberManagementEntity) this.activity.memberAdapter.getItem(position);
		// Only members with a positive uid open the message screen, so a uid of 0, for example,
		// makes the tap do nothing.
		if (0L < member.uid) {
			Intent intent = new Intent(this.activity, MsgActivity.class);
			intent.putExtra("extra_user_id", member.uid);
			intent.putExtra("extra_user_name", member.name);
			intent.putExtra("extra_user_avatar", member.avatar);
			this.activity.startActivity(intent);
		}
	}
}
