/*
 * Decodes a vote response according to NewsActionController.isSuccess on its text. Accepted
 * responses yield an OtherSchoolSearchEntity decoded from the getMessage string; others yield a
 * ResultEntity decoded from the whole response. Neither decode is inside a try, so a parse
 * exception leaves onResponse without calling deliverResult.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.OtherSchoolSearchEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class VoteSuccessListener implements ResponseListener {
    final NewsActionController controller;
    final ResultCallback callback;

    VoteSuccessListener(NewsActionController controller, ResultCallback callback) {
        super();
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject resp = (JSONObject) response;
        if (controller.isSuccess(resp.toString())) {
            OtherSchoolSearchEntity entity = (OtherSchoolSearchEntity) JsonUtils.fromJson(controller.getMessage(resp.toString()), OtherSchoolSearchEntity.class);
            controller.deliverResult(callback, entity);
        } else {
            // The failure case reads the complete response, not the extracted message, so its
            // fields come from the top level of the JSON.
            ResultEntity entity = (ResultEntity) JsonUtils.fromJson(resp.toString(), ResultEntity.class);
            controller.deliverResult(callback, entity);
        }
    }
}
