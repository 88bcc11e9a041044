/*
 * Success callback for QRCodeController.queryQRCode that turns the JSON response into one of three
 * results for the caller's callback, all passed through controller.deliverResult. When
 * controller.isSuccess accepts the response text, the part returned by getMessage is parsed into
 * QRCodeEntity. Any other response is parsed whole into ResultEntity, and a null response yields
 * null, so callers branch on the result's type.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.jentity.QRCodeEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class QRCodeSuccessListener implements com.belsatra.weixiao6351.controller.volley.ResponseListener {
    final QRCodeController controller;
    final ResultCallback callback;

    QRCodeSuccessListener(QRCodeController controller, ResultCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object res) {
        JSONObject json = (JSONObject) res;
        if (json != null) {
            if (controller.isSuccess(json.toString())) {
                QRCodeEntity entity = (QRCodeEntity) JsonUtils.fromJson(controller.getMessage(json.toString()),
                        QRCodeEntity.class);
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
