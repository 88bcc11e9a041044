/*
 * Does the same work as ForumReplyLoadCallback, then also sets the list footer from the activity's
 * replies. The footer step runs after a shown page and after a null result. The early return on
 * delete == 1 skips the footer, so the error dialog is the only change in that case.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ForumsReplyListEntity;

final class ForumReplyRefreshCallback implements ResultCallback {
    final ClassForumDetailActivity activity;
    final int pageNo;

    ForumReplyRefreshCallback(ClassForumDetailActivity activity, int pageNo) {
        this.activity = activity;
        this.pageNo = pageNo;
    }

    @Override
    public final void onResult(Object object) {
        activity.stopRefreshAndUpdateTime();
        activity.loadingLayout.setVisibility(View.GONE);
        if (object != null) {
            activity.replyListEntity = (ForumsReplyListEntity) object;
            if (activity.replyListEntity.delete == 1) {
                ClassForumDetailActivity.showErrorDialog(activity);
                return;
            }
            activity.listView.setPullLoadEnable(activity.replyListEntity.posts.hasNext);
            activity.showReplyList(activity.replyListEntity, pageNo);
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
        // Reached after a successful page and after the network error toast, but never after the
        // delete return above.
        activity.listView.setFooterVisibility(activity.replies);
    }
}
