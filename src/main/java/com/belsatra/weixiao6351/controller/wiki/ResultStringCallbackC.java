/*
 * Passes a string reply through JsonUtils.fromJson as a ResultEntity to
 * ForumsController.deliverResult with the stored callback, so accepted and rejected replies are
 * treated alike.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringCallback;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class ResultStringCallbackC implements StringCallback {
    final ForumsController controller;
    final ResultCallback callback;

    ResultStringCallbackC(ForumsController forumsController, ResultCallback resultCallback) {
        this.controller = forumsController;
        this.callback = resultCallback;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResult(String json) {
        // Nothing guards a null reply here; it is given to JsonUtils.fromJson as it is.
        ForumsController.deliverResult(this.callback, (ResultEntity) JsonUtils.fromJson(json, ResultEntity.class));
    }
}
