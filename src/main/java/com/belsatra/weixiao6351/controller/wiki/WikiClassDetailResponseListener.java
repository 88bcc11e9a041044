/*
 * Gives the stored callback a WikiClassDetailEntity parsed from the message part when
 * WikiController.isSuccess accepts the response. Otherwise it gives a ResultEntity parsed from the
 * whole JSON. The success check and both parses work on the JSON serialized again as a string.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.WikiClassDetailEntity;

import org.json.JSONObject;

final class WikiClassDetailResponseListener implements ResponseListener{
    final ResultCallback listener;
    WikiClassDetailResponseListener(WikiController wikiApi, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Object result) {
        JSONObject json = (JSONObject) result;
        if (WikiController.isSuccess(json.toString())) {
            WikiClassDetailEntity entity = (WikiClassDetailEntity) JsonUtils.fromJson(WikiController.getMessage(json.toString()),
                    WikiClassDetailEntity.class);
            WikiController.deliverResult(listener, entity);
        } else {
            // A failed payload is parsed whole, not just its message part, so status fields reach
            // the callback; the callback must check which type it got.
            ResultEntity entity = (ResultEntity) JsonUtils.fromJson(json.toString(), ResultEntity.class);
            WikiController.deliverResult(listener, entity);
        }
    }
}
