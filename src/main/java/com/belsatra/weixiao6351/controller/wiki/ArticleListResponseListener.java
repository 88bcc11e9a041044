/*
 * Handles a network reply for one article list. On a success reply it may store the raw JSON, then
 * delivers a SubscriptionArticleListEntity; a failure reply is delivered as a ResultEntity and a
 * null reply as null, all through LastReadManager.deliverResult. The stored JSON is what
 * ArticleListCacheListener reads back when a later request for the same id fails.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.dao.SubscriptionDao;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.SubscriptionArticleListEntity;
import com.belsatra.weixiao6351.model.jentity.SubscriptionJsonEntity;

import org.json.JSONObject;

/**
 * 加载文章列表有网络返回的监听者，cacheType为0时缓存返回的JSON
 */
final class ArticleListResponseListener implements ResponseListener {

    final LastReadManager repository;

    /**
     * Zero turns on writing the reply to the cache; any other value skips the write.
     */
    final int cacheType;

    final long id;

    final ResultCallback callback;

    ArticleListResponseListener(LastReadManager receiver, int cacheType, long id, ResultCallback
            callback) {
        this.repository = receiver;
        this.cacheType = cacheType;
        this.id = id;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject object = (JSONObject) response;
        if (object != null) {
            if (LastReadManager.isSuccess(object.toString())) {
                // The full response text, not just its message part, is saved under type 1 and
                // this id, so the cache reader can pass it through LastReadManager.getMessage just
                // as this method does below.
                if (this.cacheType == 0) {
                    long id = this.id;
                    String json = object.toString();
                    new SubscriptionDao();
                    SubscriptionDao.save(new SubscriptionJsonEntity(1, id, json));
                }

                SubscriptionArticleListEntity entity = (SubscriptionArticleListEntity) JsonUtils
                        .fromJson(LastReadManager.getMessage(object.toString()),
                                SubscriptionArticleListEntity.class);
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
