/*
 * Success path for the class-forums request: turns the JSON body into a ClassForumsListEntity and
 * hands it, or null, to the stored callback through ForumsController.deliverResult.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ClassForumsListEntity;

import org.json.JSONObject;

final class ClassForumsResponseHandler implements ResponseListener {
    final ForumsController forumsController;
    final ResultCallback callback;

    ClassForumsResponseHandler(ForumsController forumsController1, ResultCallback callback1) {
        forumsController = forumsController1;
        callback = callback1;
    }

    @Override
    public final void onResponse(Object obj) {
        // The cast assumes the request layer delivers a JSONObject; any other type throws
        // ClassCastException here.
        JSONObject jsonobject = (JSONObject) obj;
        if (jsonobject == null) {
            ForumsController.deliverResult(callback, null);
        } else {
            // Unlike the reply handlers, no isSuccess check runs first: only the part returned by
            // getMessage is deserialized, whatever status the body reports.
            ForumsController.deliverResult(callback, (ClassForumsListEntity)
                    JsonUtils.fromJson(ForumsController.getMessage(jsonobject.toString()), ClassForumsListEntity.class));
        }
    }
}
