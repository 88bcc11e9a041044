/*
 * Handles the answer of loadForumsPage: it logs the JSON, caches it under type 20 keyed by task id
 * and a page-flag slot, then parses it with parseForumsReplyList and delivers the result.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.jentity.ForumsReplyListEntity;

import org.json.JSONObject;

final class ForumsReplyListSuccessListener implements ResponseListener
{
    final ForumsController controller;
    /**
     * Holds pageFlag from loadForumsPage; 0 selects cache slot 0 and any other value slot 1.
     */
    final int replyFlag;
    /**
     * Holds the taskId from loadForumsPage, used as the cache key.
     */
    final long forumId;
    final ResultCallback callback;

    ForumsReplyListSuccessListener(ForumsController controller, int replyFlag,
        long forumId, ResultCallback callback)
    {
        this.controller = controller;
        this.replyFlag = replyFlag;
        this.forumId = forumId;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response)
    {
        JSONObject json = (JSONObject)response;
        ForumsReplyListEntity entity = null;

        if (json != null) {
            LogUtils.d("ForumsController", " [ get forums detail " + json.toString() + " ]");
            // Example: pageFlag 2 for task 77 is saved under type 20, slot 1, key 77; this happens
            // before parsing, so a rejected answer is cached as well.
            CacheManager.getInstance().saveJsonDetail(json.toString(), 20, (replyFlag == 0) ? 0 : 1, forumId);
            entity = ForumsController.parseForumsReplyList(json);
        }

        // A null JSON answer or a failed parse delivers null.
        ForumsController.deliverResult(callback, entity);
    }
}
