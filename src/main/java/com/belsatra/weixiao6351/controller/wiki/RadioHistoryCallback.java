/*
 * Turns a radio-history JSON response into an entity for the caller. On success the message part
 * is parsed as SchoolRadioHistoryEntity; otherwise the whole body is parsed as ResultEntity.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.SchoolRadioHistoryEntity;

import org.json.JSONObject;

final class RadioHistoryCallback implements ResponseListener {

    final SchoolRadioApi api;
    final ResultCallback callback;

    RadioHistoryCallback(SchoolRadioApi schoolradioapi, ResultCallback resultcallback) {
        this.api = schoolradioapi;
        this.callback = resultcallback;
    }

    @Override
    public final void onResponse(Object obj) {
        // Parsing works on the text form of the JSONObject because isSuccess, getMessage and
        // fromJson take strings.
        String s = ((JSONObject)obj).toString();
        // Both branches deliver, so the callback may receive either type and has to check which
        // one it got.
        if (SchoolRadioApi.isSuccess(s)) {
            obj = (SchoolRadioHistoryEntity)JsonUtils.fromJson(SchoolRadioApi.getMessage(s), SchoolRadioHistoryEntity.class);
            SchoolRadioApi.deliverResult(callback, obj);
            return;
        } else {
            obj = (ResultEntity)JsonUtils.fromJson(s, ResultEntity.class);
            SchoolRadioApi.deliverResult(callback, obj);
            return;
        }
    }
}
