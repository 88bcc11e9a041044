/*
 * Error callback for NewsController.fetchNewsList. After a failed request, it delivers the news
 * list cached under the app-code key, parsed by parseNewsList, or null if nothing valid is stored.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class NewsListRetryErrorListener implements ErrorListener {
    final NewsController newsController;
    final int offset;
    final int size;
    final String cacheKey;
    final ResultCallback resultCallback;

    NewsListRetryErrorListener(NewsController newsController, int offset, int size, String cacheKey, ResultCallback resultCallback) {
        this.newsController = newsController;
        this.offset = offset;
        this.size = size;
        this.cacheKey = cacheKey;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The slot is offset / size in integer division: offset 40 and size 20 give 2, and offset
        // 0 gives 0. A size of 0 throws ArithmeticException.
        this.newsController.deliverResult(this.resultCallback, NewsController.parseNewsList(CacheManager.getInstance().loadJsonByType(this.offset / this.size, this.cacheKey)));
    }
}
