/*
 * Error callback for NewsController.fetchNewsComments. It drops the VolleyError and delivers null,
 * with no cache fallback.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class NewsSummaryErrorListener implements ErrorListener {
    final NewsController newsController;
    final ResultCallback resultCallback;

    NewsSummaryErrorListener(NewsController newsController, ResultCallback resultCallback) {
        this.newsController = newsController;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // On success the callback gets the getMessage value from NewsContentSuccessListener, so
        // null here is what marks failure.
        this.newsController.deliverResult(this.resultCallback, null);
    }
}
