/*
 * Turns the loadChartList response into a callback result. A null response gives null. A response
 * whose result flag is true gives the message field parsed as a List<ChartEntity>. Any other
 * response gives the whole body parsed as a ResultEntity, so callers must check which type
 * arrives.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ChartEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

final class ChartListResponseListener implements ResponseListener {
    final GrowthController controller;
    final ResultCallback callback;

    ChartListResponseListener(GrowthController growthController, ResultCallback callback) {
        this.controller = growthController;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object data) {
        if (data != null) {
            JSONObject json = (JSONObject) data;
            // The JSONObject is turned back into text because isSuccess and getMessage both take
            // strings.
            boolean result = controller.isSuccess(json.toString());
            if (result) {
                // The element type comes from ChartListTypeToken, since List<ChartEntity>.class
                // cannot be written and a plain List class would lose ChartEntity.
                Type type = new ChartListTypeToken(this).getType();
                String message = controller.getMessage(json.toString());
                List<ChartEntity> entity = JsonUtils.fromJson(message, type);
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
