/*
 * Success callback for the network branch of NewsController.fetchNewsEntity. It stores the raw
 * detail JSON for this id in CacheManager, then parses it with parseNewsEntity and delivers the
 * entity, or null.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;

import org.json.JSONObject;

final class NewsEntityCacheSuccessListener implements ResponseListener {
    final NewsController newsController;
    final long id;
    final ResultCallback resultCallback;

    NewsEntityCacheSuccessListener(NewsController newsController, long id, ResultCallback resultCallback) {
        this.newsController = newsController;
        this.id = id;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject jsonObject = (JSONObject) obj;
        // Saving first lets a later fetchNewsEntity call with a matching updatetime skip the
        // request. A reply that fails isSuccess is stored too.
        CacheManager.getInstance().saveJsonDetail(jsonObject.toString(), 1, 0, this.id);
        this.newsController.deliverResult(this.resultCallback, NewsController.parseNewsEntity(jsonObject.toString()));
    }
}
