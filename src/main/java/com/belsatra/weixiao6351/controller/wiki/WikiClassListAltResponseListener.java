/*
 * Gives the stored callback a WikiClassListEntity parsed from the message part of a response that
 * WikiController.isSuccess accepts. Any other response is parsed whole as a ResultEntity, so the
 * callback receives one of two types and must tell them apart.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.WikiClassListEntity;

import org.json.JSONObject;

final class WikiClassListAltResponseListener implements ResponseListener{
    final ResultCallback listener;

    WikiClassListAltResponseListener(WikiController wikiApi, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Object result) {
        // Casting requires a JSONObject; any other response type throws ClassCastException here.
        JSONObject json = (JSONObject) result;
        if (WikiController.isSuccess(json.toString())) {
            WikiClassListEntity entity = (WikiClassListEntity) JsonUtils.fromJson(WikiController.getMessage(json.toString()),
                    WikiClassListEntity.class);
            WikiController.deliverResult(listener, entity);
        } else {
            ResultEntity entity = (ResultEntity) JsonUtils.fromJson(json.toString(), ResultEntity.class);
            WikiController.deliverResult(listener, entity);
        }
    }
}
