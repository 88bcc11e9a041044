/*
 * Parses any non-null response whole as a ResultEntity for the stored callback, whether or not it
 * signals success. A null response is passed on as null.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class WikiResultResponseListener implements ResponseListener {
    final ResultCallback listener;

    WikiResultResponseListener(WikiController wikiApi, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Object result) {
        JSONObject json = (JSONObject) result;
        // A null result survives the cast above, so this check is what keeps toString from running
        // on null.
        if (json != null) {
            ResultEntity entity = (ResultEntity) JsonUtils.fromJson(json.toString(), ResultEntity.class);
            WikiController.deliverResult(listener, entity);
        } else {
            WikiController.deliverResult(listener, null);
        }
    }
}
