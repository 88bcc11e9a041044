/*
 * Maps a class-setting reply to a ClassSettingEntity built from ClassController.getMessage on
 * success, or to a ResultEntity otherwise, and caches nothing. Unlike the other response listeners
 * in this package, it checks for a null reply and answers it with null.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ClassSettingEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class ClassSettingListener implements ResponseListener {
    final ClassController owner;
    final ResultCallback callback;

    ClassSettingListener(ClassController owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        final JSONObject jObj = (JSONObject) response;

        // A null reply passes the cast without error, and this check delivers null instead of
        // calling toString on it.
        if (jObj != null) {
            if (ClassController.isSuccess(jObj.toString())) {
                // There is no try block. A mapping exception propagates out of onResponse, and the
                // callback is not called.
                ClassSettingEntity resultEntity = JsonUtils.fromJson(ClassController.getMessage(jObj.toString()), ClassSettingEntity.class);
                ClassController.deliverResult(this.callback, resultEntity);
            } else {
                ResultEntity resultEntity = JsonUtils.fromJson(jObj.toString(), ResultEntity.class);
                ClassController.deliverResult(this.callback, resultEntity);
            }
        } else {
            ClassController.deliverResult(this.callback, null);
        }
    }
}
