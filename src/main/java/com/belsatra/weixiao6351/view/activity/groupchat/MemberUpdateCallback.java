/*
 * After a member selection changes, brings SetupGroupActivity's done button, select-all flag and
 * icon up to date. It then forwards the changed members to onMemberSelectChanged.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.jentity.ClassGroupMembersEntity;
import com.belsatra.weixiao6351.model.jentity.ClassMemberEntity;

final class MemberUpdateCallback implements ResultCallback {

	final SetupGroupActivity activity;

	MemberUpdateCallback(SetupGroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		SetupGroupActivity.updateDoneButton(activity);
		activity.isSelectAll = activity.membersAdapter.isAllSelected();
		SetupGroupActivity.updateSelectAllIcon(activity);

		// A group result sends each of its members with false, and a single-member result sends
		// that member with true. Any other result only refreshes the controls.
		if (result instanceof ClassGroupMembersEntity) {
			ClassGroupMembersEntity entity = (ClassGroupMembersEntity) result;
			for (ClassMemberEntity member : entity.list) {
				SetupGroupActivity.onMemberSelectChanged(activity, member, false);
			}
		} else if (result instanceof ClassMemberEntity) {
			ClassMemberEntity entity = (ClassMemberEntity) result;
			SetupGroupActivity.onMemberSelectChanged(activity, entity, true);
		}
	}
}
