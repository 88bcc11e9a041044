/*
 * Error callback for NewsController.fetchNewsEntity. It ignores the VolleyError and delivers
 * whatever detail is cached for this id, parsed by parseNewsEntity.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class NewsEntityErrorListener implements ErrorListener {
    final NewsController newsController;
    final long id;
    final ResultCallback resultCallback;

    NewsEntityErrorListener(NewsController newsController, long id, ResultCallback resultCallback) {
        this.newsController = newsController;
        this.id = id;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // This can be the copy that fetchNewsEntity rejected for its updatetime or name, or null
        // when nothing usable is cached.
        this.newsController.deliverResult(this.resultCallback, NewsController.parseNewsEntity(CacheManager.getInstance().loadJsonDetail(0, 1, this.id)));
    }
}
