/*
 * Handles a loaded page of replies. It ends the pull-refresh state and hides the loading layout.
 * Then it either shows an error dialog for a deleted post, or enables load-more from posts.hasNext
 * and passes the page to showReplyList with the stored position.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ForumsReplyListEntity;

final class ClassForumPageCallback implements ResultCallback {
	final ClassForumDetailActivity activity;
	final int position;

	ClassForumPageCallback(ClassForumDetailActivity activity, int position){
		this.activity = activity;
		this.position = position;
	}

	@Override
	public final void onResult(Object object) {
		activity.stopRefreshAndUpdateTime();
		activity.loadingLayout.setVisibility(View.GONE);
		if (object != null) {
			activity.replyListEntity = (ForumsReplyListEntity) object;
			// delete == 1 marks the post as removed; returning here skips the footer update at the
			// end.
			if (activity.replyListEntity.delete == 1) {
				ClassForumDetailActivity.showErrorDialog(activity);
				return;
			}
			activity.listView.setPullLoadEnable(activity.replyListEntity.posts.hasNext);
			activity.showReplyList(activity.replyListEntity, position);
		} else {
			ToastUtils.showToast(R.string.network_or_server_error);
		}
		// Runs both after a shown page and after a null result.
		activity.listView.setFooterVisibility(activity.replies);
	}
}
