/*
 * On success, parses the message part of the response into an ArrayList whose element type comes
 * from ProvinceTypeToken, and passes the list to the stored callback. Failed responses are parsed
 * whole as ResultEntity instead. Only the list parsing is guarded.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

final class WikiAltListResponseListener implements ResponseListener {

    final ResultCallback listener;

    WikiAltListResponseListener(WikiController wikiApi, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Object result) {
        JSONObject json = (JSONObject) result;
        if (WikiController.isSuccess(json.toString())) {
            try {
                // A type token keeps the list's element type, which a raw ArrayList.class would
                // lose to erasure.
                Type type = new ProvinceTypeToken(this).getType();
                ArrayList provinceList = (ArrayList) JsonUtils.fromJson(
                        WikiController.getMessage(json.toString()), type);
                WikiController.deliverResult(listener, provinceList);
            } catch (Exception e) {
                WikiController.deliverResult(listener, null);
            }
        } else {
            ResultEntity entity = (ResultEntity) JsonUtils.fromJson(json.toString(), ResultEntity.class);
            WikiController.deliverResult(listener, entity);
        }
    }
}
