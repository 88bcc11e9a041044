/*
 * Picks the decoding target from NewsActionController.isSuccess on the response text. If it
 * succeeds, the string getMessage extracts becomes an OtherSchoolNewsEntity; otherwise the whole
 * response becomes a ResultEntity. No try surrounds either decode, so an exception propagates out
 * of onResponse and nothing is delivered for that response.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.OtherSchoolNewsEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

/**
 * 功能: 成功时返回OtherSchoolNewsEntity对象，否则返回ResultEntity
 */

final class LikeSuccessListener implements ResponseListener {
    final NewsActionController controller;
    final ResultCallback callback;

    LikeSuccessListener(NewsActionController controller, ResultCallback callback) {
        super();
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject resp = (JSONObject) response;
        if (controller.isSuccess(resp.toString())) {
            // A single object is decoded here, so the class literal is enough and no TypeToken is
            // needed.
            OtherSchoolNewsEntity entity = (OtherSchoolNewsEntity) JsonUtils.fromJson(controller.getMessage(resp.toString()), OtherSchoolNewsEntity.class);
            controller.deliverResult(callback, entity);
        } else {
            ResultEntity entity = (ResultEntity) JsonUtils.fromJson(resp.toString(), ResultEntity.class);
            controller.deliverResult(callback, entity);
        }
    }
}
