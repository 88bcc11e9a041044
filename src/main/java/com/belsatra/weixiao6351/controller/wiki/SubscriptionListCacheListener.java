/*
 * Acts as the fallback when a subscription-list request fails: it looks up the list JSON stored
 * under type 0, which SubscriptionListResponseListener writes, and delivers it as a
 * SubscriptionListEntity through LastReadManager.deliverResult.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.model.dao.SubscriptionDao;
import com.belsatra.weixiao6351.model.jentity.SubscriptionJsonEntity;
import com.belsatra.weixiao6351.model.jentity.SubscriptionListEntity;

/**
 * 加载订阅列表失败时读取缓存的监听者
 */
final class SubscriptionListCacheListener implements ErrorListener {

    final LastReadManager repository;

    /**
     * Only 0 allows the cache read, the same value at which SubscriptionListResponseListener saves
     * the reply.
     */
    final int cacheType;

    final ResultCallback callback;

    SubscriptionListCacheListener(LastReadManager receiver, int cacheType, ResultCallback callback) {
        this.repository = receiver;
        this.cacheType = cacheType;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        new SubscriptionDao();
        SubscriptionJsonEntity cached = SubscriptionDao.findByType(0);
        // With cacheType 1, or with 0 but nothing saved yet, the callback gets null; with 0 and a
        // saved entry, it gets the list as last stored.
        if (this.cacheType != 0 || cached == null) {
            LastReadManager.deliverResult(this.callback, null);
        } else {
            SubscriptionListEntity entity = (SubscriptionListEntity) JsonUtils
                    .fromJson(LastReadManager.getMessage(cached.JsonContent),
                            SubscriptionListEntity.class);
            LastReadManager.deliverResult(this.callback, entity);
        }
    }
}
