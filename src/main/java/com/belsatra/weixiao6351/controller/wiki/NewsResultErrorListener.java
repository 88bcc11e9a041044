/*
 * Error half of a news request: the NewsController and callback captured at construction are used
 * on failure to hand the callback null through deliverResult, and the VolleyError itself is
 * dropped.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

/**
 * A network error reaches the callback as null rather than as a ResultEntity, so callers must
 * handle both.
 */
final class NewsResultErrorListener implements ErrorListener {
    final NewsController newsController;
    final ResultCallback resultCallback;

    NewsResultErrorListener(NewsController newsController, ResultCallback resultCallback) {
        this.newsController = newsController;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        this.newsController.deliverResult(this.resultCallback, null);
    }
}
