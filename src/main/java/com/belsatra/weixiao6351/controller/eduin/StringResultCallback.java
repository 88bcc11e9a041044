/*
 * Adapts a string callback to the ResultCallback used by EduinManager: the raw response text is
 * parsed as JSON into a ResultEntity and passed on through EduinManager.deliverResult.
 */
package com.belsatra.weixiao6351.controller.eduin;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringCallback;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class StringResultCallback implements StringCallback {

    final EduinManager host;
    final ResultCallback callback;

    StringResultCallback(EduinManager host, ResultCallback callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final void onStart() {
    }
    @Override
    public final void onResult(String response) {
        ResultEntity result = (ResultEntity) JsonUtils.fromJson(response, ResultEntity.class);
        EduinManager.deliverResult(callback, result);
    }
}
