/*
 * Handles a reply-detail response. The body is logged and written to the detail cache under kind 7
 * for the topic. It is then parsed into a ForumsReplyListEntity when ForumsController.isSuccess
 * accepts it, and the entity or null goes to ForumsController.deliverResult.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ForumsReplyListEntity;

import org.json.JSONObject;

final class ForumsReplyDetailListener implements ResponseListener {
    final ForumsController controller;
    final ResultCallback callback;
    final int cacheType;
    final long topicId;

    ForumsReplyDetailListener(ForumsController forumsController, int i, long j, ResultCallback resultCallback) {
        this.controller = forumsController;
        this.cacheType = i;
        this.topicId = j;
        this.callback = resultCallback;
    }

    @Override
    public final void onResponse(Object json) {
        JSONObject jobject = (JSONObject) json;
        ForumsReplyListEntity entity = null;
        if (jobject != null) {
            LogUtils.d("ForumsController", " [ get tasK detail " + jobject.toString() + " ]");
            // The save happens before the success check, so rejected replies are cached too.
            // cacheType is folded to 0 for 0 and to 1 for anything else: for example, 2 becomes 1.
            CacheManager.getInstance().saveJsonDetail(jobject.toString(), 7, this.cacheType == 0 ? 0 : 1, this.topicId);
            try {
                if (ForumsController.isSuccess(jobject.toString())) {
                    // getString throws when message is absent, and the catch turns that into a
                    // null result.
                    String message = jobject.getString("message");
                    // An empty message yields a new empty entity rather than null, so the callback
                    // can tell an empty reply from a failure.
                    if (StringUtils.isEmpty(message)) {
                        entity = new ForumsReplyListEntity();
                    } else {
                        entity = (ForumsReplyListEntity) JsonUtils.fromJson(message, ForumsReplyListEntity.class);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ForumsController.deliverResult(this.callback, entity);
    }
}
