/*
 * Ignores the result object and sets the reply label to "评论" plus the item's current comment
 * count, e.g. a count of 3 shows 评论3.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

final class CommentCountCallback implements ResultCallback {

    final CircleDetailActivity activity;

    CommentCountCallback(CircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        activity.replyView.setText("评论" + activity.item.comments.count);
    }
}
