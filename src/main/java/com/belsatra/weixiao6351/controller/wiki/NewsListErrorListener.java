/*
 * Error callback for NewsController.fetchNewsReplyItems. It ignores the VolleyError and delivers
 * the list cached under the same sid and uid key, parsed by parseNewsList.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class NewsListErrorListener implements ErrorListener {
    final NewsController newsController;
    final int offset;
    final int size;
    final String cacheKey;
    final ResultCallback resultCallback;

    NewsListErrorListener(NewsController newsController, int offset, int size, String cacheKey, ResultCallback resultCallback) {
        this.newsController = newsController;
        this.offset = offset;
        this.size = size;
        this.cacheKey = cacheKey;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Here offset is the commentid and size is the i argument, so the slot is commentid / i;
        // for example, 0 / 10 gives 0. An i of 0 throws ArithmeticException.
        this.newsController.deliverResult(this.resultCallback, NewsController.parseNewsList(CacheManager.getInstance().loadJsonByType(this.offset / this.size, this.cacheKey)));
    }
}
