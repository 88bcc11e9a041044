/*
 * Fills SetupGroupActivity's member list once the class members have loaded, or shows an error
 * hint in its place.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.jentity.ClassAllMembersEntity;

final class SetupMembersLoadCallback implements ResultCallback {

	final SetupGroupActivity activity;

	SetupMembersLoadCallback(SetupGroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		activity.loadingLayout.setVisibility(View.GONE);
		// A null result means the load failed, and the tips view then shows a network error
		// instead of the list.
		if (result != null) {
			activity.allMembers = (ClassAllMembersEntity) result;
			// Existing members are marked before setData, so the adapter is built with their state
			// already applied.
			SetupGroupActivity.markExistingMembers(activity);
			activity.membersAdapter.setData(activity.allMembers);

			// Read back from the adapter after setData so the select-all flag matches the
			// loaded selection, not a stale value.
			activity.isSelectAll = activity.membersAdapter.isAllSelected();
			SetupGroupActivity.updateSelectAllIcon(activity);

			activity.hideTipsView();
		} else {
			activity.showTipsView(false, true,
					activity.getString(R.string.network_or_server_error));
		}
	}
}
