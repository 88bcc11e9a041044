/*
 * Applies a loaded page of replies to the thread detail screen. It hides the loading layout and
 * ends the refresh, then stores the result, enables load-more only while posts.hasNext is set, and
 * passes the result to showReplies with the offset. A null result only shows an error toast.
 */
package com.belsatra.weixiao6351.view.activity.forums;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ForumsReplyListEntity;

final class ForumsReplyListLoadCallback implements ResultCallback {

	private final ForumsDetailActivity activity;
	private final int page;

	ForumsReplyListLoadCallback(ForumsDetailActivity activity, int page) {
		this.activity = activity;
		this.page = page;
	}

	@Override
	public void onResult(Object result) {
		activity.loadingLayout.setVisibility(View.GONE);
		activity.onRefreshComplete();
		if (result != null) {
			activity.replyListEntity = (ForumsReplyListEntity) result;
			activity.listView.setPullLoadEnable(activity.replyListEntity.posts.hasNext);
			activity.showReplies(activity.replyListEntity, page);
		} else {
			ToastUtils.showToast(R.string.network_or_server_error);
		}
	}
}
