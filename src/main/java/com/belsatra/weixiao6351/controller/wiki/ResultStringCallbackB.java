/*
 * Deserializes a string reply into a ResultEntity with JsonUtils.fromJson and hands it, with the
 * stored callback, to ForumsController.deliverResult, without checking success.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringCallback;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class ResultStringCallbackB implements StringCallback {
    final ForumsController controller;
    final ResultCallback callback;

    ResultStringCallbackB(ForumsController forumsController, ResultCallback resultCallback) {
        this.controller = forumsController;
        this.callback = resultCallback;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResult(String json) {
        // A null reply goes straight to JsonUtils.fromJson; nothing here turns it into null first.
        ForumsController.deliverResult(this.callback, (ResultEntity) JsonUtils.fromJson(json, ResultEntity.class));
    }
}
