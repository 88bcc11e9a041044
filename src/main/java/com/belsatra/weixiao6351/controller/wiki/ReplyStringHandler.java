/*
 * Handles a reply posted through a string-based call and sends one of three outcomes to the
 * callback: null, a ForumsReplyEntity or a ResultEntity.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringCallback;
import com.belsatra.weixiao6351.model.jentity.ForumsReplyEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class ReplyStringHandler implements StringCallback {
    final ForumsController forumsController;
    final ResultCallback callback;

    ReplyStringHandler(ForumsController forumsController1, ResultCallback callback1) {
        forumsController = forumsController1;
        callback = callback1;
    }

    /**
     * The start of the request is ignored.
     */
    @Override
    public final void onStart() {
    }

    @Override
    public final void onResult(String s) {
        if (s == null) {
            ForumsController.deliverResult(callback, null);
        } else if (ForumsController.isSuccess(s)) {
            ForumsController.deliverResult(callback, (ForumsReplyEntity)
                    JsonUtils.fromJson(ForumsController.getMessage(s), ForumsReplyEntity.class));
        } else {
            // On failure the whole string is parsed as a ResultEntity, so the callback can receive
            // either type and must check which one it got.
            ForumsController.deliverResult(callback, (com.belsatra.weixiao6351.model.jentity.ResultEntity)
                    JsonUtils.fromJson(s, ResultEntity.class));
        }
    }
}
