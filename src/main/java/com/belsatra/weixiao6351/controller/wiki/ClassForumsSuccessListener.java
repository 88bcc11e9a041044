/*
 * Turns the JSON answer of the class-news request started by ForumsController.loadClassForumsList
 * into a ClassForumsListEntity and hands it to the caller's ResultCallback through
 * ForumsController.deliverResult.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.jentity.ClassForumsListEntity;

import org.json.JSONObject;

final class ClassForumsSuccessListener implements ResponseListener
{
    final ForumsController controller;
    final ResultCallback callback;

    ClassForumsSuccessListener(ForumsController controller, ResultCallback callback)
    {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response)
    {
        JSONObject json = (JSONObject)response;

        // A null response reaches the callback as a null result, the same value
        // ForumsErrorCallback delivers on a failed request.
        if (json == null) {
            ForumsController.deliverResult(callback, null);
        }
        else {
            // 解包处理
            ClassForumsListEntity entity = JsonUtils.fromJson(ForumsController.getMessage(json.toString()), ClassForumsListEntity.class);
            // Whatever fromJson returns for the message part is passed to the callback unchanged.
            ForumsController.deliverResult(callback, entity);
        }
    }
}
