/*
 * Turns the reply to a physical-list request into a PhysicalListEntity for the caller.
 * GrowthController decides whether the reply succeeded and extracts its message part. A failed
 * reply is parsed whole as a ResultEntity so its status reaches the caller, and a null reply
 * delivers null.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.PhysicalListEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class PhysicalListListener implements ResponseListener {
    final GrowthController manager;
    final ResultCallback callback;

    PhysicalListListener(GrowthController manager, ResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject json = (JSONObject) obj;
        if (json != null) {
            if (manager.isSuccess(json.toString())) {
                // Only the message part returned by getMessage is parsed, not the full response
                // envelope.
                PhysicalListEntity entity = JsonUtils.fromJson(manager.getMessage(json.toString()), PhysicalListEntity.class);
                manager.deliverResult(callback, entity);
            } else {
                ResultEntity result = JsonUtils.fromJson(json.toString(), ResultEntity.class);
                manager.deliverResult(callback, result);
            }
        } else {
            manager.deliverResult(callback, null);
        }
    }
}
