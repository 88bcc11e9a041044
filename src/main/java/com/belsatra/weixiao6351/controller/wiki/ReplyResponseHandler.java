/*
 * Success path for posting a reply: it accepts only a non-null body whose status passes isSuccess.
 * It then deserializes the part returned by getMessage into a ReplyResultEntity for the callback.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ReplyResultEntity;

import org.json.JSONObject;

final class ReplyResponseHandler implements ResponseListener {
    final ForumsController forumsController;
    final ResultCallback callback;

    ReplyResponseHandler(ForumsController forumsController1, ResultCallback callback1) {
        forumsController = forumsController1;
        callback = callback1;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject jsonobject = (JSONObject) obj;
        // Both conditions must hold; a body with a failure status gets the same null as a missing
        // body, so its error details are not passed on.
        if (jsonobject != null && ForumsController.isSuccess(jsonobject.toString())) {
            ForumsController.deliverResult(callback, (ReplyResultEntity)
                    JsonUtils.fromJson(ForumsController.getMessage(jsonobject.toString()), ReplyResultEntity.class));
        } else {
            ForumsController.deliverResult(callback, null);
        }
    }
}
