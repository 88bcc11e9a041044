/*
 * Toggles selection of every member in SetupGroupActivity, then brings the done button, member
 * callbacks and select-all icon up to date.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import android.view.View;

import com.belsatra.weixiao6351.model.jentity.ClassGroupMembersEntity;
import com.belsatra.weixiao6351.model.jentity.ClassMemberEntity;

final class SelectAllClickListener implements View.OnClickListener {

	final SetupGroupActivity activity;

	SelectAllClickListener(SetupGroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.isSelectAll = !activity.isSelectAll;
		activity.membersAdapter.selectAll(activity.isSelectAll);
		// The flag is read back from the adapter after selectAll. The icon therefore shows the
		// state the adapter reports, not just the toggled request.
		activity.isSelectAll = activity.membersAdapter.isAllSelected();

		SetupGroupActivity.updateDoneButton(activity);

		// Each non-null member goes to onMemberSelectChanged with false; null groups, lists and
		// entries are skipped.
		for (ClassGroupMembersEntity groupEntity : activity.allMembers.message) {
			if (groupEntity != null && groupEntity.list != null) {
				for (ClassMemberEntity entity : groupEntity.list) {
					if (entity != null) {
						SetupGroupActivity.onMemberSelectChanged(activity, entity, false);
					}
				}
			}
		}

		// The icon is updated last, after every member has been reported.
		SetupGroupActivity.updateSelectAllIcon(activity);
	}
}
