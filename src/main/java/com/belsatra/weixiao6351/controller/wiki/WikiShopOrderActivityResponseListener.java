/*
 * Gives the stored callback a WikiShopOrderActivityEntity parsed from the message part when
 * WikiController.isSuccess accepts the serialized response. Any other response is parsed whole as
 * a ResultEntity. Both branches report to the same callback, which must check the runtime type.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.WikiShopOrderActivityEntity;

import org.json.JSONObject;

final class WikiShopOrderActivityResponseListener implements ResponseListener {
    final ResultCallback listener;

    WikiShopOrderActivityResponseListener(WikiController wikiApi, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Object result) {
        JSONObject json = (JSONObject) result;
        if (WikiController.isSuccess(json.toString())) {
            // Only the text returned by getMessage is parsed here, not the full response envelope.
            WikiShopOrderActivityEntity entity = (WikiShopOrderActivityEntity) JsonUtils.fromJson(
                    WikiController.getMessage(json.toString()), WikiShopOrderActivityEntity.class);
            WikiController.deliverResult(listener, entity);
        } else {
            ResultEntity entity = (ResultEntity) JsonUtils.fromJson(json.toString(), ResultEntity.class);
            WikiController.deliverResult(listener, entity);
        }
    }

}
