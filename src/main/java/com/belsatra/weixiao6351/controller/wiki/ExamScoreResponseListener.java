/*
 * Maps the loadExamScores response, parsing the same ExamScoreListEntity type that
 * loadExamScoreList gets. The rules are the same: null for no data, the message field on a true
 * result flag, and the full body as a ResultEntity on a false or missing flag.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ExamScoreListEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class ExamScoreResponseListener implements ResponseListener {
    final GrowthController controller;
    final ResultCallback callback;

    ExamScoreResponseListener(GrowthController growthController, ResultCallback callback) {
        this.controller = growthController;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object data) {
        if (data != null) {
            JSONObject json = (JSONObject) data;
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
