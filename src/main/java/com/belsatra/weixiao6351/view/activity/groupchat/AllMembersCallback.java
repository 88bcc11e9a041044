/*
 * Loads every contact for the picker screen and prepares it for display. Contacts already in the
 * group are shown as checked and locked, the data goes to the member adapter, and the select-all
 * toggle is synced with the adapter's state. A null result shows an error tips view instead.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.jentity.ClassAllMembersEntity;
import com.belsatra.weixiao6351.model.jentity.ClassGroupMembersEntity;
import com.belsatra.weixiao6351.model.jentity.ClassMemberEntity;
import com.belsatra.weixiao6351.model.jentity.GroupChatMemberEntity;

final class AllMembersCallback implements ResultCallback {
	private final SetupGroupActivity activity;

	AllMembersCallback(SetupGroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		// The loading view is hidden whether the load succeeded or failed.
		activity.loadingLayout.setVisibility(View.GONE);
		if (result != null) {
			// A non-null result that is not a ClassAllMembersEntity throws ClassCastException
			// here.
			activity.allMembers = (ClassAllMembersEntity) result;
			if (activity.allMembers != null && activity.existingMembers != null) {
				for (ClassGroupMembersEntity group : activity.allMembers.message) {
					if (group != null && group.list != null) {
						for (ClassMemberEntity memeberToLook : group.list) {
							// 标记已经存在群里的联系人
							if (memeberToLook != null) {
								for (GroupChatMemberEntity existingMember : activity.existingMembers) {
									if (existingMember != null && existingMember.uid == memeberToLook.uid) {
										// A contact whose uid matches an existing member, say uid
										// 42 in both lists, appears checked but cannot be toggled.
										// A contact listed under several groups is marked in each
										// of them.
										memeberToLook.enable = false;
										memeberToLook.isSelected = true;
									}
								}
							}
						}
					}
				}
			}
			activity.membersAdapter.setData(activity.allMembers);
			activity.isSelectAll = activity.membersAdapter.isAllSelected();
			if (activity.isSelectAll) {
				activity.selectAllIcon.setBackgroundResource(R.drawable.rb_gander_big_p);
				activity.selectAllText.setText("取消全部");
			} else {
				activity.selectAllIcon.setBackgroundResource(R.drawable.rb_gander_big_d);
				activity.selectAllText.setText("选择全部");
			}

			activity.hideTipsView();
		} else {
			activity.showTipsView(false, true, activity.getString(R.string.network_or_server_error));
		}
	}
}
