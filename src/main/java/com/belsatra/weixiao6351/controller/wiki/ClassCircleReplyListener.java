/*
 * Handles the reply request's response. A success is counted as usage event 12002 and delivered as
 * a ClassCircleReplyEntity, any other reply as a ResultEntity parsed from the whole object, and a
 * null response as null. Nothing is cached here, unlike in the item and circle listeners.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ClassCircleReplyEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class ClassCircleReplyListener implements ResponseListener<JSONObject> {
    final SchoolCircleApi api;
    final ResultCallback callback;

    ClassCircleReplyListener(final SchoolCircleApi api, final ResultCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public final void onResponse(final JSONObject jsonObject) {
        if (jsonObject != null) {
            // Only successful replies are counted in usage statistics and unwrapped with
            // getMessage.
            if (SchoolCircleApi.isSuccess(jsonObject.toString())) {
                UsageReporter.getInstance().report(12002);
                SchoolCircleApi.deliverResult(this.callback, JsonUtils.fromJson(SchoolCircleApi.getMessage(jsonObject.toString()), ClassCircleReplyEntity.class));
                return;
            }
            // The callback can therefore receive either of two entity types or null, and it must
            // tell them apart itself.
            SchoolCircleApi.deliverResult(this.callback, JsonUtils.fromJson(jsonObject.toString(), ResultEntity.class));
            return;
        }
        SchoolCircleApi.deliverResult(this.callback, null);
    }
}
