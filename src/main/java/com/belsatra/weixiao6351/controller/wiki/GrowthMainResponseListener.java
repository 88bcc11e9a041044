/*
 * Maps the loadGrowthModules response for loadGrowthMainByCode. It gives null for no data, a
 * GrowthMainEntity parsed from the message field when "result" is true, and otherwise a
 * ResultEntity built from the whole body.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.GrowthMainEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class GrowthMainResponseListener implements ResponseListener {
    final GrowthController controller;
    final ResultCallback callback;

    GrowthMainResponseListener(GrowthController growthController, ResultCallback callback) {
        this.controller = growthController;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object data) {
        if (data != null) {
            JSONObject json = (JSONObject) data;
            // A missing "result" key counts as failure, so such replies take the ResultEntity
            // branch.
            boolean result = controller.isSuccess(json.toString());
            if (result) {
                String message = controller.getMessage(json.toString());
                GrowthMainEntity entity = (GrowthMainEntity) JsonUtils.fromJson(message, GrowthMainEntity.class);
                controller.deliverResult(this.callback, entity);
            } else {
                ResultEntity entity = (ResultEntity) JsonUtils.fromJson(json.toString(), ResultEntity.class);
                controller.deliverResult(this.callback, entity);
            }
        } else {
            controller.deliverResult(this.callback, null);
        }
    }
}
