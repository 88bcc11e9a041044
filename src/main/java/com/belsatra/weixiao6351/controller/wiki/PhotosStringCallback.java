/*
 * Turns the string reply of a photo request into a result for the stored callback. A null reply
 * stays null. A body accepted by ForumsController.isSuccess becomes an EditPhotosEntity from its
 * message part, and any other body becomes a ResultEntity.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringCallback;
import com.belsatra.weixiao6351.model.jentity.EditPhotosEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class PhotosStringCallback implements StringCallback {
    final ForumsController controller;
    final ResultCallback callback;

    PhotosStringCallback(ForumsController forumsController, ResultCallback resultCallback) {
        this.controller = forumsController;
        this.callback = resultCallback;
    }

    /**
     * Start events are ignored; only onResult delivers anything.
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
            // A rejected body is parsed whole, so the callback receives a ResultEntity instead of
            // null.
            ForumsController.deliverResult(this.callback, (ResultEntity) JsonUtils.fromJson(json, ResultEntity.class));
        }
    }
}
