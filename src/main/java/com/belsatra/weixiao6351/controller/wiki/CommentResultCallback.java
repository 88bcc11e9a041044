/*
 * Handles the reply text of updateGrowthRecord, which passes no separate error listener. Any
 * non-empty text is parsed whole as a ResultEntity, without checking the result flag. Empty text
 * becomes null.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringCallback;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class CommentResultCallback implements StringCallback {
    final GrowthController controller;
    final ResultCallback callback;

    CommentResultCallback(GrowthController growthController, ResultCallback callback) {
        this.controller = growthController;
        this.callback = callback;
    }

    /**
     * Nothing needs to happen when the request begins.
     */
    @Override
    public final void onStart() {
    }

    @Override
    public final void onResult(String string){
        // A failed reply still arrives here as text, so the callback tells success from failure
        // only by the ResultEntity's contents.
        if (!StringUtils.isEmpty(string)) {
            ResultEntity resultEntity = (ResultEntity) JsonUtils.fromJson(string, ResultEntity.class);
            controller.deliverResult(this.callback, resultEntity);
        } else {
            controller.deliverResult(this.callback, null);
        }
    }

}
