/*
 * Gives the stored callback a WikiItemCommentListEntity when WikiController.isSuccess accepts the
 * serialized response; only the text from getMessage is parsed into it. Any other response is
 * parsed whole as ResultEntity, so the callback gets one of two types.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.WikiItemCommentListEntity;

import org.json.JSONObject;

final class WikiItemCommentListResponseListener implements ResponseListener {
    final ResultCallback listener;

    WikiItemCommentListResponseListener(WikiController wikiApi, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Object result) {
        JSONObject json = (JSONObject) result;
        if (WikiController.isSuccess(json.toString())) {
            // The message part is parsed, not the full envelope, so the entity sees only the
            // payload the server wrapped.
            WikiItemCommentListEntity entity = (WikiItemCommentListEntity) JsonUtils.fromJson(
                    WikiController.getMessage(json.toString()), WikiItemCommentListEntity.class);
            WikiController.deliverResult(listener, entity);
        } else {
            ResultEntity entity = (ResultEntity) JsonUtils.fromJson(json.toString(), ResultEntity.class);
            WikiController.deliverResult(listener, entity);
        }
    }
}
