/*
 * Gives the stored callback a WikiTeacherListEntity parsed from the message part when
 * WikiController.isSuccess accepts the response. Otherwise it gives a ResultEntity parsed from the
 * whole JSON. The success check and both parses work on the JSON serialized again as a string.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.WikiTeacherListEntity;

import org.json.JSONObject;

final class WikiTeacherListResponseListener implements ResponseListener {
    final ResultCallback listener;

    WikiTeacherListResponseListener(WikiController wikiApi, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Object result) {
        // The response must be a JSONObject; any other type makes this cast throw
        // ClassCastException.
        JSONObject json = (JSONObject) result;
        if (WikiController.isSuccess(json.toString())) {
            WikiTeacherListEntity entity = (WikiTeacherListEntity) JsonUtils.fromJson(WikiController.getMessage(json.toString()),
                    WikiTeacherListEntity.class);
            WikiController.deliverResult(listener, entity);
        } else {
            ResultEntity entity = (ResultEntity) JsonUtils.fromJson(json.toString(), ResultEntity.class);
            WikiController.deliverResult(listener, entity);
        }
    }
}
