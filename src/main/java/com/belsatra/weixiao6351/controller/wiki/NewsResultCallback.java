/*
 * StringCallback used by NewsController.uploadNews. It does nothing in onStart, maps the string
 * given to onResult into a ResultEntity, and passes that to deliverResult.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringCallback;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class NewsResultCallback implements StringCallback {
    final NewsController newsController;
    final ResultCallback resultCallback;

    NewsResultCallback(NewsController newsController, ResultCallback resultCallback) {
        this.newsController = newsController;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResult(String str) {
        // There is no isSuccess split here, so replies of any status arrive as a ResultEntity.
        this.newsController.deliverResult(this.resultCallback, (ResultEntity) JsonUtils.fromJson(str, ResultEntity.class));
    }
}
