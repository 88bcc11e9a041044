/*
 * Decodes the reply to OverturnController.submitReply. A response rejected by isSuccess is decoded
 * whole as a ResultEntity and delivered immediately. An accepted one has its "message" string
 * decoded as a single ReplyResultEntity. Null is delivered when "message" is absent or any
 * exception is caught.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ReplyResultEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONException;
import org.json.JSONObject;

final class ReplyResponseListener implements ResponseListener {
    final OverturnController controller;
    final ResultCallback callback;

    ReplyResponseListener(OverturnController controller, ResultCallback callback) {
        super();
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject resp = (JSONObject) response;
        ReplyResultEntity entity = null;
        try {
            if (controller.isSuccess(resp.toString())) {
                try {
                    String listString = resp.getString("message");
                    // Unlike the list listeners, there is no empty or "{}" check before decoding;
                    // the string goes straight to JsonUtils.fromJson.
                    entity = (ReplyResultEntity) JsonUtils.fromJson(listString, ReplyResultEntity.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                ResultEntity resultEntity = (ResultEntity) JsonUtils.fromJson(resp.toString(), ResultEntity.class);
                controller.deliverResult(callback, resultEntity);
                // The return prevents the shared delivery below from running a second time.
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        controller.deliverResult(callback,entity);
    }
}
