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

    /**
     * An empty response delivers nothing, so the callback gets neither a result nor an error in
     * this case.
     */
    @Override
    public final void onEmpty() {
    }
    @Override
    public final void onSuccess(String response) {
        // Parses the raw string body into ResultEntity before it is delivered.
        ResultEntity result = (ResultEntity) JsonUtils.fromJson(response, ResultEntity.class);
        EduinManager.deliverResult(callback, result);
    }
}
