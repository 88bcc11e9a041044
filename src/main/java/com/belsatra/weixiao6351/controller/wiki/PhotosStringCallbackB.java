/*
 * Converts a photo request's string reply for the stored callback. Null passes through as null. A
 * body accepted by ForumsController.isSuccess becomes an EditPhotosEntity built from
 * ForumsController.getMessage, and a rejected body becomes a ResultEntity.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringCallback;
import com.belsatra.weixiao6351.model.jentity.EditPhotosEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class PhotosStringCallbackB implements StringCallback {
    final ForumsController controller;
    final ResultCallback callback;

    PhotosStringCallbackB(ForumsController forumsController, ResultCallback resultCallback) {
        this.controller = forumsController;
        this.callback = resultCallback;
    }

    /**
     * Nothing happens on start; all delivery is done in onResult.
     */
    @Override
    public final void onStart() {
    }

    @Override
    public final void onResult(String json) {
        if (json == null) {
            ForumsController.deliverResult(this.callback, null);
        } else if (ForumsController.isSuccess(json)) {
            ForumsController.deliverResult(this.callback, (EditPhotosEntity) JsonUtils.fromJson(ForumsController.getMessage(json), EditPhotosEntity.class));
        } else {
            // The whole rejected body is parsed, so failure reaches the callback as a ResultEntity
            // rather than as null.
            ForumsController.deliverResult(this.callback, (ResultEntity) JsonUtils.fromJson(json, ResultEntity.class));
        }
    }
}
