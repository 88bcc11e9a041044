/*
 * Success half of ParenthoodController.queryUserByQRCode. The body is tested with isSuccess; on
 * success the part returned by getMessage is parsed into a UserProfileEntity, otherwise the whole
 * body goes back as a ResultEntity. Callers tell the cases apart by the type of the delivered
 * object.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.UserProfileEntity;

import org.json.JSONObject;

/**
 * A success gives the found user's UserProfileEntity, a refusal the whole body as ResultEntity,
 * and a null body null.
 */
final class QRCodeProfileListener implements ResponseListener {
    final ParenthoodController controller;
    final ResultCallback callback;

    QRCodeProfileListener(ParenthoodController controller, ResultCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        if (json != null) {
            if (ParenthoodController.isSuccess(json.toString())) {
                // Only the message part is parsed as the profile; the envelope around it is not
                // passed on.
                ParenthoodController.deliverResult(callback,
                        JsonUtils.fromJson(ParenthoodController.getMessage(json.toString()), UserProfileEntity.class));
            } else {
                ParenthoodController.deliverResult(callback, JsonUtils.fromJson(json.toString(), ResultEntity.class));
            }
        } else {
            ParenthoodController.deliverResult(callback, null);
        }
    }
}
