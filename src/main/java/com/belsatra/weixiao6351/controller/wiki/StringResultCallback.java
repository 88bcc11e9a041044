package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringCallback;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

/**
 * StringCallback for submitSimpleRecord. A failure delivers null, and a success delivers the
 * returned text parsed as a ResultEntity.
 */
final class StringResultCallback
        implements
        StringCallback {
    /**
     * AccountController
     */
    final AccountController controller;

    /**
     * ResultCallback in submitSimpleRecord
     */
    final ResultCallback callback;

    StringResultCallback(AccountController controller, ResultCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResult(String message) {
        // No status check is made here. The whole returned text is parsed as it is; no text
        // (a failure) parses to null.
        Class clazz = ResultEntity.class;
        AccountController.deliverResult(
                callback,
                JsonUtils.fromJson(message, clazz)
        );
    }
}
