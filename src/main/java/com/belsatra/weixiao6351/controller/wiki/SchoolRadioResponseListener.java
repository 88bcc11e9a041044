/*
 * Sorts a school radio reply into either a SchoolRadioEntity or a ResultEntity, so the stored
 * ResultCallback may get either type and must check which one it received.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.SchoolRadioEntity;

import org.json.JSONObject;

final class SchoolRadioResponseListener implements ResponseListener {
    private final ResultCallback callback;

    SchoolRadioResponseListener(SchoolRadioApi schoolRadioApi, ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        // SchoolRadioApi.isSuccess judges the whole JSON text; a success reply is handled only
        // through its message part, taken out by getMessage.
        if (SchoolRadioApi.isSuccess(jSONObject.toString())) {
            SchoolRadioApi.deliverResult(this.callback, (SchoolRadioEntity) JsonUtils.fromJson(SchoolRadioApi.getMessage(jSONObject.toString()), SchoolRadioEntity.class));
            // Returning here keeps the success path from also delivering a ResultEntity, which
            // would call the callback twice.
            return;
        }
        // On any other reply, the whole JSON text is mapped onto ResultEntity and delivered
        // instead.
        SchoolRadioApi.deliverResult(this.callback, (ResultEntity) JsonUtils.fromJson(jSONObject.toString(), ResultEntity.class));
    }
}
