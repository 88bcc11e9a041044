/*
 * Turns any non-null JSON response into a ResultEntity and passes it to the callback; a null body
 * yields null.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class ResultResponseHandler implements ResponseListener {
    final ForumsController forumsController;
    final ResultCallback callback;

    ResultResponseHandler(ForumsController forumsController1, ResultCallback callback1) {
        forumsController = forumsController1;
        callback = callback1;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject jsonobject = (JSONObject) obj;
        if (jsonobject != null) {
            // The whole body is parsed, not the getMessage part, and no isSuccess check runs, so
            // failure statuses also reach the callback as a ResultEntity.
            ForumsController.deliverResult(callback, (ResultEntity)
                    JsonUtils.fromJson(jsonobject.toString(), ResultEntity.class));
        } else {
            ForumsController.deliverResult(callback, null);
        }
    }
}
