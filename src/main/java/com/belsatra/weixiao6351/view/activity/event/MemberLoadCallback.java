package com.belsatra.weixiao6351.view.activity.event;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;

import java.util.ArrayList;

final class MemberLoadCallback implements ResultCallback {

	final EventDetailActivity activity;

	MemberLoadCallback(EventDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * Hides the spinner and shows the member list whatever the outcome. A null result means a
	 * network or server failure: onMembersLoaded is skipped, and the footer is still set from
	 * memberList.
	 */
	@Override
	public final void onResult(Object result) {
		activity.loadingLayout.setVisibility(View.GONE);
		activity.memberListView.setVisibility(View.VISIBLE);
		EventDetailActivity.enableTabs(activity, true);
		EventDetailActivity.finishMemberListLoad(activity);
		if (result != null) {
			EventDetailActivity.onMembersLoaded(activity, (ArrayList) result);
		} else {
			ToastUtils.showToast(R.string.network_or_server_error);
		}
		activity.memberListView.setFooterVisibility(activity.memberList);
	}
}
