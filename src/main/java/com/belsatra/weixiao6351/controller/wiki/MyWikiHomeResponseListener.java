/*
 * Turns a wiki home response into one of two result types for the stored callback. When
 * WikiController.isSuccess accepts the serialized JSON, only the text returned by getMessage is
 * parsed as MyWikiHomeEntity. Otherwise the whole payload is parsed as ResultEntity.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.MyWikiHomeEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class MyWikiHomeResponseListener implements ResponseListener {
    final ResultCallback listener;

    MyWikiHomeResponseListener(WikiController wikiApi, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Object result) {
        // The response must be a JSONObject; any other type makes this cast throw
        // ClassCastException.
        JSONObject json = (JSONObject) result;
        if (WikiController.isSuccess(json.toString())) {
            MyWikiHomeEntity entity = (MyWikiHomeEntity) JsonUtils.fromJson(WikiController.getMessage(json.toString()),
                    MyWikiHomeEntity.class);
            WikiController.deliverResult(listener, entity);
        } else {
            // The callback gets a ResultEntity here and a MyWikiHomeEntity on success, so it must
            // check the runtime type.
            ResultEntity entity = (ResultEntity) JsonUtils.fromJson(json.toString(), ResultEntity.class);
            WikiController.deliverResult(listener, entity);
        }
    }

}
