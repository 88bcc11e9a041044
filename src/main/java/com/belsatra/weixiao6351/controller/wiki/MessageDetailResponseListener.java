/*
 * Success half of a school profile request. The controller's isSuccess decides the path: on
 * success the "message" field is parsed into an OverturnSchoolEntity, otherwise the whole body is
 * parsed into a ResultEntity and delivered at once. The callback therefore gets either type, or
 * null, and must test which one arrived.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.OverturnSchoolEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The school profile parsed from "message"; a refusal comes as a ResultEntity.
 */
final class MessageDetailResponseListener implements ResponseListener {
    final OverturnController controller;
    final ResultCallback callback;

    MessageDetailResponseListener(OverturnController controller, ResultCallback callback) {
        super();
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject resp = (JSONObject) response;
        // Stays null when "message" is missing or anything in the try throws, so such replies
        // reach the callback as null.
        OverturnSchoolEntity entity = null;
        try {
            if (controller.isSuccess(resp.toString())) {
                try {
                    entity = (OverturnSchoolEntity) JsonUtils.fromJson(resp.getString("message"), OverturnSchoolEntity.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                ResultEntity resultEntity = (ResultEntity) JsonUtils.fromJson(resp.toString(), ResultEntity.class);
                controller.deliverResult(callback, resultEntity);
                // Returning here keeps the final delivery below from sending a second result.
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        controller.deliverResult(callback, entity);
    }
}
