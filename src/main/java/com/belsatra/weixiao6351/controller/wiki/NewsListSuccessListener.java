/*
 * Success callback for NewsController.fetchNewsList. It writes the raw reply to CacheManager under
 * the app-code key, then delivers the list that parseNewsList builds from it.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;

import org.json.JSONObject;

final class NewsListSuccessListener implements ResponseListener {
    final NewsController newsController;
    final String cacheKey;
    final int offset;
    final ResultCallback resultCallback;

    NewsListSuccessListener(NewsController newsController, String cacheKey, int offset, ResultCallback resultCallback) {
        this.newsController = newsController;
        this.cacheKey = cacheKey;
        this.offset = offset;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject jsonObject = (JSONObject) obj;
        // Only offset 0 writes type 0, which NewsController.loadNewsList and a failed first-page
        // request read back. Every later page writes type 1 under the same key.
        CacheManager.getInstance().saveJsonWithType(jsonObject.toString(), this.cacheKey, this.offset == 0 ? 0 : 1);
        this.newsController.deliverResult(this.resultCallback, NewsController.parseNewsList(jsonObject.toString()));
    }
}
