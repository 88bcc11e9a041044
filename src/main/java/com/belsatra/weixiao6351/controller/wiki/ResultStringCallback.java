/*
 * Adapts a string result to the callback flow by mapping the string to a ResultEntity and passing
 * it to ClassController.deliverResult. onStart has no effect.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringCallback;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class ResultStringCallback implements StringCallback {
    final ClassController owner;
    final ResultCallback callback;

    ResultStringCallback(ClassController owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onResult(String resultString) {

        // The raw string is mapped directly, with no success check and no exception handling.
        final ResultEntity resultEntity = JsonUtils.fromJson(resultString, ResultEntity.class);
        ClassController.deliverResult(this.callback, resultEntity);
    }

    @Override
    public final void onStart() {
    }
}
