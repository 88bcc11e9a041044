/*
 * Error callback for NewsController.fetchNewsDetail. When the headline request fails, it reads the
 * headline JSON cached under the same key, parses it with loadHeadlineList and delivers the
 * result, which is null when that parse rejects it.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class HeadlineErrorListener implements ErrorListener {
    final int offset;
    final int size;
    final String cacheKey;
    final ResultCallback resultCallback;
    final NewsController newsController;

    HeadlineErrorListener(NewsController newsController, int offset, int size, String cacheKey, ResultCallback resultCallback) {
        this.newsController = newsController;
        this.offset = offset;
        this.size = size;
        this.cacheKey = cacheKey;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onErrorResponse(VolleyError response) {
        // The cache slot is offset / size in integer division. For example, offset 0 and size 20
        // give 0, the slot HeadlineSuccessListener writes for a first page. A size of 0 throws
        // ArithmeticException.
        this.newsController.deliverResult(this.resultCallback, NewsController.loadHeadlineList(CacheManager.getInstance().loadJsonByType(this.offset / this.size, this.cacheKey)));
    }
}
