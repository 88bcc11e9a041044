/*
 * Caches a reply-list response under kind 5 for the topic and parses it with
 * ForumsController.parseForumsReplyList. The result, or null for a missing body, goes to
 * ForumsController.deliverResult.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ForumsReplyListEntity;

import org.json.JSONObject;

final class ForumsReplyListListener implements ResponseListener {
    final ForumsController controller;
    final ResultCallback callback;
    final int cacheType;
    final long topicId;

    ForumsReplyListListener(ForumsController forumsController, int i, long j, ResultCallback resultCallback) {
        this.controller = forumsController;
        this.cacheType = i;
        this.topicId = j;
        this.callback = resultCallback;
    }

    @Override
    public final void onResponse(Object json) {
        ForumsReplyListEntity entity = null;
        JSONObject jobject = (JSONObject) json;
        if (jobject != null) {
            // The cache write comes before parsing and ignores success. cacheType folds to 0 for 0
            // and to 1 for any other value: for example, 3 becomes 1.
            CacheManager.getInstance().saveJsonDetail(jobject.toString(), 5, this.cacheType == 0 ? 0 : 1, this.topicId);
            entity = ForumsController.parseForumsReplyList(jobject);
        }
        ForumsController.deliverResult(this.callback, entity);
    }
}
