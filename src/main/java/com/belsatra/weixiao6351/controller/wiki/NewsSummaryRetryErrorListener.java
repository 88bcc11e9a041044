/*
 * Error callback for NewsController.fetchNewsSummary. On a request error it delivers null, a third
 * possible value beside the NewsEntity and ResultEntity that NewsDetailListener can deliver.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class NewsSummaryRetryErrorListener implements ErrorListener {
    final NewsController newsController;
    final ResultCallback resultCallback;

    NewsSummaryRetryErrorListener(NewsController newsController, ResultCallback resultCallback) {
        this.newsController = newsController;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        this.newsController.deliverResult(this.resultCallback, null);
    }
}
