/*
 * Success callback for QRCodeController.fetchSchoolQRCode that turns the JSON response into one of
 * three results for the caller's callback, all passed through controller.deliverResult. When
 * controller.isSuccess accepts the response text, the part returned by getMessage is parsed into
 * SchoolQRCodeEntity. Any other response is parsed whole into ResultEntity, and a null response
 * yields null. Callers tell the outcomes apart by the result's type.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.SchoolQRCodeEntity;

import org.json.JSONObject;

final class SchoolQRCodeSuccessListener implements com.belsatra.weixiao6351.controller.volley.ResponseListener {
    final QRCodeController controller;
    final ResultCallback callback;

    SchoolQRCodeSuccessListener(QRCodeController controller, ResultCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object res) {
        JSONObject json = (JSONObject) res;
        if (json != null) {
            if (controller.isSuccess(json.toString())) {
                SchoolQRCodeEntity entity = (SchoolQRCodeEntity) JsonUtils.fromJson(controller.getMessage(json.toString()),
                        SchoolQRCodeEntity.class);
                controller.deliverResult(callback, entity);
            } else {
                ResultEntity entity = (ResultEntity) JsonUtils.fromJson(json.toString(),
                        ResultEntity.class);
                controller.deliverResult(callback, entity);
            }
        } else {
            controller.deliverResult(callback, null);
        }
    }

}
