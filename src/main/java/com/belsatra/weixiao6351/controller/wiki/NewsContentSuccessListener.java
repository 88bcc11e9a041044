/*
 * Success callback for NewsController.fetchNewsComments. It passes the reply through
 * NewsController.getMessage and delivers that value as it is, with no isSuccess check and no
 * mapping to an entity class.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;

import org.json.JSONObject;

final class NewsContentSuccessListener implements ResponseListener {
    final NewsController newsController;
    final ResultCallback resultCallback;

    NewsContentSuccessListener(NewsController newsController, ResultCallback resultCallback) {
        this.newsController = newsController;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onResponse(Object obj) {
        this.newsController.deliverResult(this.resultCallback, NewsController.getMessage(((JSONObject) obj).toString()));
    }
}
