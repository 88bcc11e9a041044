/*
 * Decodes every comment response into a ResultEntity from the full JSON text and hands it to the
 * callback through NewsActionController.deliverResult. Unlike the other success listeners here, it
 * never calls isSuccess, so the callback must read the outcome from the ResultEntity itself.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class CommentSuccessListener implements ResponseListener {
    final NewsActionController controller;
    final ResultCallback callback;

    CommentSuccessListener(NewsActionController controller, ResultCallback callback) {
        super();
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        ResultEntity entity = (ResultEntity) JsonUtils.fromJson(((JSONObject) response).toString(), ResultEntity.class);
        controller.deliverResult(callback, entity);
    }
}
