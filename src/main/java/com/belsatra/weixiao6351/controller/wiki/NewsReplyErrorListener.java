/*
 * Error callback for NewsController.fetchNewsReplies. It ignores the VolleyError and delivers
 * null, with no cache fallback.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class NewsReplyErrorListener implements ErrorListener {
    final NewsController newsController;
    final ResultCallback resultCallback;

    NewsReplyErrorListener(NewsController newsController, ResultCallback resultCallback) {
        this.newsController = newsController;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // A null result is the whole failure report; nothing from the VolleyError reaches the
        // callback.
        this.newsController.deliverResult(this.resultCallback, null);
    }
}
