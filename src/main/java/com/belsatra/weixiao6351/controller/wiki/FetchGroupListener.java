/*
 * Handles the success side of fetchGroupInfo. The JSON body is bound to a ResultEntity and handed
 * to the caller's callback, so the caller sees a parsed entity or null, the same null that
 * FetchErrorListener delivers on failure.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class FetchGroupListener implements ResponseListener {
    final GroupChatManager controller;
    final ResultCallback callback;

    FetchGroupListener(GroupChatManager controller, ResultCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object arg0) {
        JSONObject jobj = (JSONObject) arg0;
        // A missing body is reported exactly like a network error, with a null result.
        if (jobj != null) {
            // The object is turned back into text so JsonUtils can bind it to ResultEntity.
            ResultEntity result = (ResultEntity) JsonUtils.fromJson(
                    jobj.toString(), ResultEntity.class);
            GroupChatManager.deliverResult(callback, result);
        } else {
            GroupChatManager.deliverResult(callback, null);
        }
    }
}
