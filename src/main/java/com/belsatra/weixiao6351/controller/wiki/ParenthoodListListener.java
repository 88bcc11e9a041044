/*
 * Maps the whole parenthood-list reply to a ParenthoodListEntity without any success check, so
 * failure replies are mapped to that same type.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ParenthoodListEntity;

import org.json.JSONObject;

final class ParenthoodListListener implements ResponseListener {
    final ClassController owner;
    final ResultCallback callback;

    ParenthoodListListener(ClassController owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        final JSONObject jObj = (JSONObject) response;
        // The entire JSON is mapped, not just its message field. A mapping exception propagates,
        // and the callback receives nothing.
        ParenthoodListEntity parenthoodListEntity = JsonUtils.fromJson(jObj.toString(), ParenthoodListEntity.class);
        ClassController.deliverResult(this.callback, parenthoodListEntity);
    }
}
