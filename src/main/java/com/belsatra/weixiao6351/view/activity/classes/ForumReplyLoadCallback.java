/*
 * Handles the result of a forum reply load for ClassForumDetailActivity. It first ends the
 * pull-refresh state and hides the loading layout. A non-null result is stored on the activity as
 * its ForumsReplyListEntity and then shown as page pageNo. A null result shows the network or
 * server error toast.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ForumsReplyListEntity;

final class ForumReplyLoadCallback implements ResultCallback {
    final ClassForumDetailActivity activity;
    final int pageNo;

    ForumReplyLoadCallback(ClassForumDetailActivity activity, int pageNo) {
        this.activity = activity;
        this.pageNo = pageNo;
    }

    @Override
    public final void onResult(Object object) {
        activity.stopRefreshAndUpdateTime();
        activity.loadingLayout.setVisibility(View.GONE);
        if (object != null) {
            activity.replyListEntity = (ForumsReplyListEntity) object;
            // A delete value of 1 shows the error dialog instead of the replies, although the
            // entity has already been stored on the activity above.
            if (activity.replyListEntity.delete == 1) {
                ClassForumDetailActivity.showErrorDialog(activity);
            } else {
                // Pull-up loading follows posts.hasNext, so it switches off on the page that
                // reports no further page.
                activity.listView.setPullLoadEnable(activity.replyListEntity.posts.hasNext);
                activity.showReplyList(activity.replyListEntity, pageNo);
            }
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
