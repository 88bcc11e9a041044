/*
 * Success callback for NewsController.fetchNewsDetail. It stores the raw headline JSON in
 * CacheManager under the "27_" key before parsing it with loadHeadlineList and delivering the
 * result, so HeadlineErrorListener can read that copy back later.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;

import org.json.JSONObject;

final class HeadlineSuccessListener implements ResponseListener {
    final String cacheKey;
    final int offset;
    final ResultCallback resultCallback;
    final NewsController newsController;

    HeadlineSuccessListener(NewsController newsController, String cacheKey, int offset, ResultCallback resultCallback) {
        this.newsController = newsController;
        this.cacheKey = cacheKey;
        this.offset = offset;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        // Type 0 marks the first page (offset 0) and 1 marks any later page. The raw string is
        // saved even when the reply reports failure, because no isSuccess check comes before the
        // save.
        CacheManager.getInstance().saveJsonWithType(jsonObject.toString(), this.cacheKey, this.offset == 0 ? 0 : 1);
        this.newsController.deliverResult(this.resultCallback, NewsController.loadHeadlineList(jsonObject.toString()));
    }
}
