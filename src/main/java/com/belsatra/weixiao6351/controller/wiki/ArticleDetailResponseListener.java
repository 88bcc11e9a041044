/*
 * Turns a network response for one article's details into a result for the caller's
 * ResultCallback, passing each outcome to LastReadManager.deliverResult. A success response yields
 * a SubscriptionArticleDetailEntity parsed from the text LastReadManager.getMessage extracts from
 * it. Any other response is parsed whole as a ResultEntity, and a null response delivers null.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.SubscriptionArticleDetailEntity;

import org.json.JSONObject;

/**
 * 加载文章详细信息有网络返回的监听者
 */
final class ArticleDetailResponseListener implements ResponseListener {

    final LastReadManager repository;

    final ResultCallback callback;

    ArticleDetailResponseListener(LastReadManager receiver, ResultCallback callback) {
        this.repository = receiver;
        this.callback = callback;
    }

    /**
     * The response is cast to JSONObject, so it must be one or null; each branch makes a single
     * deliverResult call, so the callback hears back once per response.
     */
    @Override
    public final void onResponse(Object response) {
        JSONObject object = (JSONObject) response;
        if (object != null) {
            if (LastReadManager.isSuccess(object.toString())) {
                SubscriptionArticleDetailEntity entity = (SubscriptionArticleDetailEntity)
                        JsonUtils.fromJson(LastReadManager.getMessage(object.toString()),
                                SubscriptionArticleDetailEntity.class);
                LastReadManager.deliverResult(this.callback, entity);
            } else {
                ResultEntity result = (ResultEntity) JsonUtils.fromJson(object.toString(),
                        ResultEntity.class);
                LastReadManager.deliverResult(this.callback, result);
            }
        } else {
            LastReadManager.deliverResult(this.callback, null);
        }
    }
}
