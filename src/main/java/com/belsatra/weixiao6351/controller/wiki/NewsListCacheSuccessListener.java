/*
 * Success callback for NewsController.fetchNewsReplyItems. It caches the raw list JSON under the
 * sid and uid key, then parses it with parseNewsList and delivers the result.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;

import org.json.JSONObject;

final class NewsListCacheSuccessListener implements ResponseListener {
    final String cacheKey;
    final int offset;
    final ResultCallback resultCallback;
    final NewsController newsController;

    NewsListCacheSuccessListener(NewsController newsController, String cacheKey, int offset, ResultCallback resultCallback) {
        this.newsController = newsController;
        this.cacheKey = cacheKey;
        this.offset = offset;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        // offset holds the commentid passed by fetchNewsReplyItems, so only a commentid of 0
        // writes type 0 and any other value writes type 1.
        CacheManager.getInstance().saveJsonWithType(jsonObject.toString(), this.cacheKey, this.offset == 0 ? 0 : 1);
        this.newsController.deliverResult(this.resultCallback, NewsController.parseNewsList(jsonObject.toString()));
    }
}
