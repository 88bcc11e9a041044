/*
 * Filters the picker by name as the user types. The text before each change is kept in
 * searchKeyword. This lets onTextChanged tell a search starting (previously empty) from one being
 * cleared (now empty), and swap between the search and full member adapters.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.belsatra.weixiao6351.model.jentity.ClassGroupMembersEntity;
import com.belsatra.weixiao6351.model.jentity.ClassMemberEntity;

import java.util.ArrayList;

final class SearchTextWatcher implements TextWatcher {
	private final SetupGroupActivity activity;

	SearchTextWatcher(SetupGroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
		activity.searchKeyword = s.toString();
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// 搜索框文本为空时，显示所有
		if ((TextUtils.isEmpty(s) && !activity.searchKeyword.equals(""))) {
			// Select-all reappears only for a class picker (classId nonzero), matching onCreate.
			if (activity.classId == 0) {
				activity.selectAllLayout.setVisibility(View.GONE);
			} else {
				activity.selectAllLayout.setVisibility(View.VISIBLE);
			}
			activity.searchAdapter.keyword = "";
			activity.memberListView.setAdapter(activity.membersAdapter);
			activity.searchEdit.requestFocus();
		} else {
			if ((activity.searchKeyword.equals(""))) {
				activity.selectAllLayout.setVisibility(View.GONE);
				activity.memberListView.setAdapter(activity.searchAdapter);
				activity.searchEdit.requestFocus();
			}
			activity.searchAdapter.keyword = s.toString();
			activity.searchResults = new ArrayList<ClassMemberEntity>();
			for (ClassGroupMembersEntity group : activity.allMembers.message) {
				if (group != null && group.list != null) {
					for (ClassMemberEntity member : group.list) {
						// Matching is a case-insensitive substring test, so typing "an" finds both
						// "Alan" and "ANNA". An empty query reaching this branch matches every
						// member. A member listed under two groups appears twice.
						if (member != null && member.name.toUpperCase().contains(s.toString().toUpperCase())) {
							activity.searchResults.add(member);
						}
					}
				}
			}
			activity.searchAdapter.setMembers(activity.searchResults);
		}
	}
}
