/*
 * Handles a failed reply-list request by reading a cached JSON string and parsing it with
 * ForumsController.parseForumsReplyList. The callback gets the parsed entity, or null when the
 * cache is empty or the text cannot be parsed.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.model.jentity.ForumsReplyListEntity;

import org.json.JSONException;
import org.json.JSONObject;

final class ReplyListErrorHandler implements ErrorListener {
    final ForumsController forumsController;
    final int pageCount;
    final int pageSize;
    /**
     * Passed as-is as the last argument of the cache lookup.
     */
    final long forumId;
    final ResultCallback callback;

    ReplyListErrorHandler(ForumsController forumsController1, int pageCount, int pageSize, long forumId, ResultCallback callback1) {
        forumsController = forumsController1;
        this.pageCount = pageCount;
        this.pageSize = pageSize;
        this.forumId = forumId;
        callback = callback1;
    }

    /**
     * Integer division picks the cache slot: pageCount 40 with pageSize 20 gives 2, and 45 with 20
     * also gives 2; pageSize must be non-zero, or the division throws ArithmeticException.
     */
    @Override
    public final void onErrorResponse(VolleyError volleyerror) {
        // On request failure, fall back to the cached reply list
        String s = CacheManager.getInstance().loadJsonDetail(pageCount / pageSize, 5, forumId);
        if (!StringUtils.isEmpty(s)) {
            ForumsReplyListEntity forumsreplylistentity = null;
            try {
                // Malformed cached text throws JSONException, which is printed and leaves the
                // entity null; that null is still delivered.
                forumsreplylistentity = ForumsController.parseForumsReplyList(new JSONObject(s));
            } catch (JSONException jsonexception) {
                jsonexception.printStackTrace();
            }
            ForumsController.deliverResult(callback, forumsreplylistentity);
            return;
        } else {
            // When nothing is cached, the result is a plain null.
            ForumsController.deliverResult(callback, null);
            return;
        }
    }
}
