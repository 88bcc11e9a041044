/*
 * Maps the string reply of a photo request to a result for the stored callback. Null stays null.
 * An accepted body, judged by ForumsController.isSuccess, yields an EditPhotosEntity from its
 * message, and otherwise the full body becomes a ResultEntity.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringCallback;
import com.belsatra.weixiao6351.model.jentity.EditPhotosEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class PhotosStringCallbackC implements StringCallback {
    final ForumsController controller;
    final ResultCallback callback;

    PhotosStringCallbackC(ForumsController forumsController, ResultCallback resultCallback) {
        this.controller = forumsController;
        this.callback = resultCallback;
    }

    /**
     * The start hook is empty, so only the final result reaches the callback.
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
            // Parsing the rejected body whole means the callback gets a ResultEntity, not null,
            // when the request is refused.
            ForumsController.deliverResult(this.callback, (ResultEntity) JsonUtils.fromJson(json, ResultEntity.class));
        }
    }
}
