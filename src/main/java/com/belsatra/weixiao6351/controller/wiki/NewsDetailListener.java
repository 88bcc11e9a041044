/*
 * Success callback for NewsController.fetchNewsSummary. It delivers one of two types depending on
 * the reply status: a NewsEntity mapped from the message part, or a ResultEntity mapped from the
 * whole reply.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.NewsEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class NewsDetailListener implements ResponseListener {
    final NewsController newsController;
    final ResultCallback resultCallback;

    NewsDetailListener(NewsController newsController, ResultCallback resultCallback) {
        this.newsController = newsController;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject jsonObject = (JSONObject) obj;
        // The delivered type follows the status, so callers must test the object's class. A reply
        // that reports failure still arrives here as a ResultEntity rather than at the error
        // listener.
        if (NewsController.isSuccess(jsonObject.toString())) {
            this.newsController.deliverResult(this.resultCallback, (NewsEntity) JsonUtils.fromJson(NewsController.getMessage(jsonObject.toString()), NewsEntity.class));
        } else {
            this.newsController.deliverResult(this.resultCallback, (ResultEntity) JsonUtils.fromJson(jsonObject.toString(), ResultEntity.class));
        }
    }
}
