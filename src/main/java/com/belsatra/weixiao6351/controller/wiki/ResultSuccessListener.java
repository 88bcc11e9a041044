/*
 * Success callback for NewsController.fetchRelatedNews, which calls the api's deleteReply. It maps
 * the whole JSON reply to a ResultEntity and delivers it.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class ResultSuccessListener implements ResponseListener {
    final NewsController newsController;
    final ResultCallback resultCallback;

    ResultSuccessListener(NewsController newsController, ResultCallback resultCallback) {
        this.newsController = newsController;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onResponse(Object obj) {
        // There is no isSuccess check, so success and failure replies both arrive as a
        // ResultEntity. A response that is not a JSONObject fails the cast.
        this.newsController.deliverResult(this.resultCallback, (ResultEntity) JsonUtils.fromJson(((JSONObject) obj).toString(), ResultEntity.class));
    }
}
