/*
 * Maps the getFootprints response into a FootprintsEntity parsed from the message field. Unlike
 * the other response listeners, it never checks the result flag. A failed reply is still parsed
 * from its message, which getMessage gives as empty text when the key is absent.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.FootprintsEntity;

import org.json.JSONObject;

final class FootprintsResponseListener implements ResponseListener {
    final GrowthController controller;
    final ResultCallback callback;

    FootprintsResponseListener(GrowthController growthController, ResultCallback callback) {
        this.controller = growthController;this.callback = callback;
    }

    public final void onResponse(Object data) {
        if (data != null) {
            JSONObject json = (JSONObject) data;
            String message = controller.getMessage(json.toString());
            FootprintsEntity entity = (FootprintsEntity) JsonUtils.fromJson(message, FootprintsEntity.class);
            controller.deliverResult(callback, entity);
        } else {
            controller.deliverResult(callback, null);
        }
    }
}
