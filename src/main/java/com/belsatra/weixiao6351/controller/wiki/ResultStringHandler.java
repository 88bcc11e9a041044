/*
 * String-based counterpart of ResultResponseHandler: every result string is parsed in full as a
 * ResultEntity and delivered, with no null or status check in this class.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringCallback;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class ResultStringHandler implements StringCallback {
    final ForumsController forumsController;
    final ResultCallback callback;

    ResultStringHandler(ForumsController forumsController1, ResultCallback callback1) {
        forumsController = forumsController1;
        callback = callback1;
    }

    /**
     * The start of the request is ignored.
     */
    @Override
    public final void onStart() {
    }

    @Override
    public final void onResult(String msg) {
        // A null string goes straight to JsonUtils.fromJson, so how that method handles null
        // decides what the callback sees.
        ForumsController.deliverResult(callback, (ResultEntity)
                JsonUtils.fromJson(msg, ResultEntity.class));
    }
}
