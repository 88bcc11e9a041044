/*
 * Parses any non-null response whole as a ResultEntity and passes it to the stored callback;
 * isSuccess is never consulted. A null response is forwarded as null.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class WikiResultAltResponseListener implements ResponseListener{
    final ResultCallback listener;
    WikiResultAltResponseListener(WikiController wikiApi, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Object result) {
        JSONObject json = (JSONObject) result;
        // Casting null to JSONObject succeeds, so this check keeps toString from running on null.
        if (json != null) {
            ResultEntity entity = (ResultEntity) JsonUtils.fromJson(json.toString(), ResultEntity.class);
            WikiController.deliverResult(listener, entity);
        } else {
            WikiController.deliverResult(listener, null);
        }
    }
}
