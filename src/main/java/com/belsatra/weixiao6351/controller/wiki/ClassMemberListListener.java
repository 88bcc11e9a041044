/*
 * Decodes a class-member reply into a List of ClassMemberManagementEntity taken from its message
 * field. ClassMemberListTypeToken supplies the generic list type to JsonUtils. Non-success replies
 * reach the callback as a ResultEntity, and failures while decoding leave the list null.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ClassMemberManagementEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class ClassMemberListListener implements ResponseListener {
    final ClassController owner;
    final ResultCallback callback;

    ClassMemberListListener(ClassController owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onResponse(final Object response) {
        final JSONObject jObj = (JSONObject) response;
        List<ClassMemberManagementEntity> myEntityArray = null;
        try {
            if (ClassController.isSuccess(jObj.toString())) {
                try {
                    // The token carries the full generic type List<ClassMemberManagementEntity> to
                    // JsonUtils.fromJson, so the element type is known while decoding. A new token
                    // is built on each reply.
                    myEntityArray = JsonUtils.fromJson(jObj.getString("message"), new ClassMemberListTypeToken(this).getType());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // only the error result is delivered
                final ResultEntity resultEntity = JsonUtils.fromJson(jObj.toString(), ResultEntity.class);
                ClassController.deliverResult(this.callback, resultEntity);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Delivered after success or after a swallowed exception; null means the message was
        // missing or did not decode.
        ClassController.deliverResult(this.callback, myEntityArray);
    }
}
