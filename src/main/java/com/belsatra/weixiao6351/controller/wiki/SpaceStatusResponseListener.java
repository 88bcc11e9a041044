/*
 * Maps the loadSpaceStatusNew response for loadSpaceStatus. It gives null for no data, a
 * SpaceStatusNewEntity from the message field when "result" is true, and otherwise the whole body
 * as a ResultEntity.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.SpaceStatusNewEntity;

import org.json.JSONObject;

final class SpaceStatusResponseListener implements ResponseListener {
    final GrowthController controller;
    final ResultCallback callback;

    SpaceStatusResponseListener(GrowthController growthController, ResultCallback callback) {
        this.controller = growthController;
        this.callback = callback;
    }


    @Override
    public final void onResponse(Object data) {
        if (data != null) {
            JSONObject json = (JSONObject) data;
            // Without a true flag the message is never read, so a failure's message stays inside
            // the ResultEntity.
            boolean result = controller.isSuccess(json.toString());
            if (result) {
                String message = controller.getMessage(json.toString());
                SpaceStatusNewEntity newEntity = (SpaceStatusNewEntity) JsonUtils.fromJson(message, SpaceStatusNewEntity.class);
                controller.deliverResult(this.callback, newEntity);
            } else {
                ResultEntity entity = (ResultEntity) JsonUtils.fromJson(json.toString(), ResultEntity.class);
                controller.deliverResult(this.callback, entity);
            }
        } else {
            controller.deliverResult(this.callback, null);
        }
    }
}
