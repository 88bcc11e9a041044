/*
 * Success callback for NewsController.fetchNewsReplies. When isSuccess passes, it delivers a
 * NewsReplyEntity mapped from the message part; otherwise it delivers a ResultEntity mapped from
 * the whole reply.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.NewsReplyEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class NewsReplySuccessListener implements ResponseListener {
    final NewsController newsController;
    final ResultCallback resultCallback;

    NewsReplySuccessListener(NewsController newsController, ResultCallback resultCallback) {
        this.newsController = newsController;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject jsonObject = (JSONObject) obj;
        // The delivered class follows the reply status, so the callback must check whether it got
        // a NewsReplyEntity, a ResultEntity, or null from NewsReplyErrorListener.
        if (NewsController.isSuccess(jsonObject.toString())) {
            this.newsController.deliverResult(this.resultCallback, (NewsReplyEntity) JsonUtils.fromJson(NewsController.getMessage(jsonObject.toString()), NewsReplyEntity.class));
        } else {
            this.newsController.deliverResult(this.resultCallback, (ResultEntity) JsonUtils.fromJson(jsonObject.toString(), ResultEntity.class));
        }
    }
}
