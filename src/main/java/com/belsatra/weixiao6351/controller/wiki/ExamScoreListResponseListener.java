/*
 * Maps the loadExamScoreList response for the callback. A null response gives null. When "result"
 * is true, the message field is parsed as an ExamScoreListEntity. Otherwise the whole body is
 * parsed as a ResultEntity, e.g. {"result":false,...} yields a ResultEntity.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ExamScoreListEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class ExamScoreListResponseListener implements ResponseListener {
    final GrowthController controller;
    final ResultCallback callback;

    ExamScoreListResponseListener(GrowthController growthController, ResultCallback callback) {
        this.controller = growthController;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object data) {
        if (data != null) {
            JSONObject json = (JSONObject) data;
            // Both helpers take text, so the object is serialised once for each call.
            boolean result = controller.isSuccess(json.toString());
            if (result) {
                String message = controller.getMessage(json.toString());
                ExamScoreListEntity entity = (ExamScoreListEntity) JsonUtils.fromJson(message, ExamScoreListEntity.class);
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
