/*
 * Success callback for NewsController.submitNewsReply. When isSuccess passes, it delivers a
 * NewsReplyItemEntity mapped from the message part; otherwise it delivers a ResultEntity mapped
 * from the whole reply.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.NewsReplyItemEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class NewsReplyItemSuccessListener implements ResponseListener {
    final NewsController newsController;
    final ResultCallback resultCallback;

    NewsReplyItemSuccessListener(NewsController newsController, ResultCallback resultCallback) {
        this.newsController = newsController;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject jsonObject = (JSONObject) obj;
        // The delivered type depends on the status, so callers must check for NewsReplyItemEntity
        // before using it. Otherwise they receive a ResultEntity, or null from the error listener.
        if (NewsController.isSuccess(jsonObject.toString())) {
            this.newsController.deliverResult(this.resultCallback, (NewsReplyItemEntity) JsonUtils.fromJson(NewsController.getMessage(jsonObject.toString()), NewsReplyItemEntity.class));
        } else {
            this.newsController.deliverResult(this.resultCallback, (ResultEntity) JsonUtils.fromJson(jsonObject.toString(), ResultEntity.class));
        }
    }
}
