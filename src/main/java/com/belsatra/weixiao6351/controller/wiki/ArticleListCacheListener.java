/*
 * Serves as the fallback when an article-list request fails: it reads the list JSON stored under
 * type 1 and this listener's id, and delivers it as a SubscriptionArticleListEntity through
 * LastReadManager.deliverResult.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.model.dao.SubscriptionDao;
import com.belsatra.weixiao6351.model.jentity.SubscriptionArticleListEntity;
import com.belsatra.weixiao6351.model.jentity.SubscriptionJsonEntity;

/**
 * 加载文章列表失败时读取缓存的监听者
 */
final class ArticleListCacheListener implements ErrorListener {

    final LastReadManager repository;

    final long id;

    final int cacheType;

    final ResultCallback callback;

    /**
     * The arguments come in the order id, then cacheType, which is the reverse of
     * ArticleListResponseListener's constructor.
     */
    ArticleListCacheListener(LastReadManager receiver, long id, int cacheType, ResultCallback callback) {
        this.repository = receiver;
        this.id = id;
        this.cacheType = cacheType;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        new SubscriptionDao();
        SubscriptionJsonEntity cached = SubscriptionDao.findByTypeAndId(1, this.id);
        // Only cacheType 0 uses the cache; for example, cacheType 0 with id 42 reads the entry
        // ArticleListResponseListener saved as (1, 42, json), while cacheType 1 or a missing entry
        // delivers null.
        if (cacheType != 0 || cached == null) {
            LastReadManager.deliverResult(this.callback, null);
        } else {
            SubscriptionArticleListEntity entity = (SubscriptionArticleListEntity) JsonUtils
                    .fromJson(LastReadManager.getMessage(cached.JsonContent),
                            SubscriptionArticleListEntity.class);
            LastReadManager.deliverResult(this.callback, entity);
        }
    }
}
