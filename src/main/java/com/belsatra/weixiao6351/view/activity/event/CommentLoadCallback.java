package com.belsatra.weixiao6351.view.activity.event;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;

import java.util.ArrayList;

final class CommentLoadCallback implements ResultCallback {

	final EventDetailActivity activity;

	CommentLoadCallback(EventDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * Hides the spinner and shows the comment list whatever the outcome. A null result means a
	 * network or server failure: onCommentsLoaded is skipped, and the footer is still set from
	 * commentList.
	 */
	@Override
	public final void onResult(Object result) {
		activity.loadingLayout.setVisibility(View.GONE);
		activity.commentListView.setVisibility(View.VISIBLE);
		EventDetailActivity.enableTabs(activity, true);
		EventDetailActivity.finishCommentListLoad(activity);
		if (result != null) {
			EventDetailActivity.onCommentsLoaded(activity, (ArrayList) result);
		} else {
			ToastUtils.showToast(R.string.network_or_server_error);
		}
		activity.commentListView.setFooterVisibility(activity.commentList);
	}
}
