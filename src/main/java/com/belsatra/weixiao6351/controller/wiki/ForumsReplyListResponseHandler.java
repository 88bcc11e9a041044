/*
 * Handles a reply-list response by logging and caching the raw JSON, then building a
 * ForumsReplyListEntity from its "message" field. Exactly one result, possibly null, goes to the
 * callback on every path. Caching happens before the success check, so bodies with a failure
 * status are stored as well.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ForumsReplyListEntity;

import org.json.JSONObject;

final class ForumsReplyListResponseHandler implements ResponseListener {
    final ForumsController forumsController;
    /**
     * Only its zero or non-zero state matters here: it selects cache flag 1 for non-zero and 0 for
     * zero.
     */
    final int forumId;
    /**
     * Passed unchanged as the last argument of the cache write.
     */
    final long pageNo;
    final ResultCallback callback;

    ForumsReplyListResponseHandler(ForumsController forumsController1, int forumId, long pageNo, ResultCallback callback1) {
        forumsController = forumsController1;
        this.forumId = forumId;
        this.pageNo = pageNo;
        callback = callback1;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject jsonobject = (JSONObject) obj;
        // Stays null unless the body reports success and parsing reaches an assignment; that null
        // is then delivered.
        ForumsReplyListEntity forumsreplylistentity = null;
        if (jsonobject != null) {
            LogUtils.d("ForumsController", (new StringBuilder()).append(" [ get forums detail ").append(jsonobject.toString()).append(" ]").toString());
            // Cache the raw response so it can be served when a later request fails
            CacheManager.getInstance().saveJsonDetail(jsonobject.toString(), 20, this.forumId != 0 ? 1
                    : 0, pageNo);
            try {
                // isSuccess receives the whole body as text; a non-success status skips parsing
                // and leaves the result null.
                if (ForumsController.isSuccess(jsonobject.toString())) {
                    String s = jsonobject.getString("message");
                    // An empty message still counts as success and yields an empty entity rather
                    // than null, so callers can tell an empty list from a failure.
                    if (!StringUtils.isEmpty(s)) {
                        forumsreplylistentity = (ForumsReplyListEntity)
                                JsonUtils.fromJson(s, ForumsReplyListEntity.class);
                    } else {
                        forumsreplylistentity = new ForumsReplyListEntity();
                    }
                }
            } catch (Exception exception) {
                // A missing "message" key, where getString throws JSONException, or a parse error
                // ends here and leaves the result null.
                exception.printStackTrace();
            }
        }
        // Reached on every path, so the callback fires once per response.
        ForumsController.deliverResult(callback, forumsreplylistentity);
    }
}
