/*
 * Parses a shop teacher response for the stored callback. A response that WikiController.isSuccess
 * accepts has its message part parsed as WikiShopTeacherEntity. Any other response becomes a
 * ResultEntity parsed from the whole JSON.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.WikiShopTeacherEntity;

import org.json.JSONObject;

final class WikiShopTeacherResponseListener implements ResponseListener {
    final ResultCallback listener;

    WikiShopTeacherResponseListener(WikiController wikiApi, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Object result) {
        JSONObject json = (JSONObject) result;
        if (WikiController.isSuccess(json.toString())) {
            WikiShopTeacherEntity entity = (WikiShopTeacherEntity) JsonUtils.fromJson(WikiController.getMessage(json.toString()),
                    WikiShopTeacherEntity.class);
            WikiController.deliverResult(listener, entity);
        } else {
            // The callback can receive either this ResultEntity or a WikiShopTeacherEntity, so it
            // must check which type arrived.
            ResultEntity entity = (ResultEntity) JsonUtils.fromJson(json.toString(), ResultEntity.class);
            WikiController.deliverResult(listener, entity);
        }
    }
}
