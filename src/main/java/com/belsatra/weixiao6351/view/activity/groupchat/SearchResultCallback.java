/*
 * Handles a member picked from search in SetupGroupActivity. It refreshes the done button and
 * select-all state, reports a ClassMemberEntity result to onMemberSelectChanged with true, and
 * clears the search box.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.jentity.ClassMemberEntity;

final class SearchResultCallback implements ResultCallback {

	final SetupGroupActivity activity;

	SearchResultCallback(SetupGroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		SetupGroupActivity.updateDoneButton(activity);
		activity.isSelectAll = activity.membersAdapter.isAllSelected();
		SetupGroupActivity.updateSelectAllIcon(activity);

		if (result instanceof ClassMemberEntity) {
			ClassMemberEntity entity = (ClassMemberEntity) result;
			SetupGroupActivity.onMemberSelectChanged(activity, entity, true);
		}

		// The box is cleared for every result, including ones that select nothing.
		activity.searchEdit.setText("");
	}
}
