/*
 * Turns a class-list reply into a MyClassListEntity, or into a ResultEntity when the reply is not
 * a success. It first caches the raw JSON under key 21, which is where ClassListErrorListener
 * looks for its fallback.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.MyClassListEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONException;
import org.json.JSONObject;

final class ClassListListener implements ResponseListener {
    final ClassController owner;
    final ResultCallback callback;

    ClassListListener(ClassController owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        final JSONObject jObj = (JSONObject) response;
        // cached under the fixed key 21
        CacheManager.getInstance().saveJson(jObj.toString(), 21, 0);

        MyClassListEntity classRankListEntity = null;
        try {
            if (ClassController.isSuccess(jObj.toString())) {
                try {
                    // getString throws JSONException when the message key is absent. That
                    // exception is caught here, and null is delivered below.
                    classRankListEntity = JsonUtils.fromJson(jObj.getString("message"), MyClassListEntity.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {

                final ResultEntity resultEntity = JsonUtils.fromJson(jObj.toString(), ResultEntity.class);
                ClassController.deliverResult(this.callback, resultEntity);
                // Skips the final delivery, so only the ResultEntity is sent.
                return;
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
        // Reached on success and after any swallowed exception; a null value here means the
        // message could not be mapped.
        ClassController.deliverResult(this.callback, classRankListEntity);
    }
}
