/*
 * Parses any non-null response whole as a ResultEntity and passes it to the stored callback, with
 * no isSuccess check. A null response reaches the callback as null.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class WikiResultThirdResponseListener implements ResponseListener {
    final ResultCallback listener;

    WikiResultThirdResponseListener(WikiController wikiApi, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Object result) {
        JSONObject json = (JSONObject) result;
        // Casting null to JSONObject does not throw, so without this check the toString call would
        // fail on a null response.
        if (json != null) {
            ResultEntity entity = (ResultEntity) JsonUtils.fromJson(json.toString(), ResultEntity.class);
            WikiController.deliverResult(listener, entity);
        } else {
            WikiController.deliverResult(listener, null);
        }
    }
}
