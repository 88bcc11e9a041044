/*
 * Maps a homework-content reply to one of three results for the same callback. A missing body
 * gives null. A body accepted by ForumsController.isSuccess gives a HomeworkContentEntity built
 * from ForumsController.getMessage. Any other body gives a ResultEntity built from the whole body.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.HomeworkContentEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class HomeworkContentListener2 implements ResponseListener {
    final ForumsController controller;
    final ResultCallback callback;

    HomeworkContentListener2(ForumsController forumsController, ResultCallback resultCallback) {
        this.controller = forumsController;
        this.callback = resultCallback;
    }

    @Override
    public final void onResponse(Object json) {
        JSONObject jobject = (JSONObject) json;
        if (jobject == null) {
            ForumsController.deliverResult(this.callback, null);
        } else if (ForumsController.isSuccess(jobject.toString())) {
            ForumsController.deliverResult(this.callback, (HomeworkContentEntity) JsonUtils.fromJson(ForumsController.getMessage(jobject.toString()), HomeworkContentEntity.class));
        } else {
            // The callback has to check the type it receives, since a rejected request arrives as
            // a ResultEntity rather than null.
            ForumsController.deliverResult(this.callback, (ResultEntity) JsonUtils.fromJson(jobject.toString(), ResultEntity.class));
        }
    }
}
