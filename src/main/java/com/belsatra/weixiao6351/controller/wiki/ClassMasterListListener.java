/*
 * Maps a class-master-list reply to a ClassMasterListEntity taken from its message field, or to a
 * ResultEntity when ClassController.isSuccess rejects the reply. Nothing is cached, so the paired
 * error listener has no fallback to replay.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ClassMasterListEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONException;
import org.json.JSONObject;

final class ClassMasterListListener implements ResponseListener {
    final ClassController owner;
    final ResultCallback callback;

    ClassMasterListListener(ClassController owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onResponse(final Object response) {
        final JSONObject jObj = (JSONObject) response;
        // Stays null until the message maps. A missing message key or a mapping exception leaves
        // it null, and null is what gets delivered.
        ClassMasterListEntity classMasterListEntity = null;
        try {
            if (ClassController.isSuccess(jObj.toString())) {
                try {
                    classMasterListEntity = JsonUtils.fromJson(jObj.getString("message"), ClassMasterListEntity.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                final ResultEntity resultEntity = JsonUtils.fromJson(jObj.toString(), ResultEntity.class);
                ClassController.deliverResult(this.callback, resultEntity);
                // The return stops the second delivery below from running on this path.
                return;
            }
        } catch (Exception e) {
            // Catches failures from the success check or from the ResultEntity mapping; the trace
            // is printed and null is delivered below.
            e.printStackTrace();
        }
        ClassController.deliverResult(this.callback, classMasterListEntity);
    }
}
