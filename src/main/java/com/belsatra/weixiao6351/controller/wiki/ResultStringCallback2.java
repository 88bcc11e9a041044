/*
 * Parses a string reply into a ResultEntity through JsonUtils.fromJson and passes it to
 * ForumsController.deliverResult with the stored callback, with no success check.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringCallback;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class ResultStringCallback2 implements StringCallback {
    final ForumsController controller;
    final ResultCallback callback;

    ResultStringCallback2(ForumsController forumsController, ResultCallback resultCallback) {
        this.controller = forumsController;
        this.callback = resultCallback;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResult(String json) {
        // A null reply is handed to JsonUtils.fromJson as it is, rather than turned into null
        // first as the photo callbacks do.
        ForumsController.deliverResult(this.callback, (ResultEntity) JsonUtils.fromJson(json, ResultEntity.class));
    }
}
