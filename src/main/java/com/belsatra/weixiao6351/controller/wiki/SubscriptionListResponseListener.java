/*
 * Handles a network reply for the subscription list. On success it saves the raw JSON when
 * cacheType is 0 and delivers a SubscriptionListEntity; a failure reply is delivered as a
 * ResultEntity and a null reply as null, all via LastReadManager.deliverResult. The saved entry is
 * what SubscriptionListCacheListener reads when a later request fails.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.dao.SubscriptionDao;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.SubscriptionJsonEntity;
import com.belsatra.weixiao6351.model.jentity.SubscriptionListEntity;

import org.json.JSONObject;

/**
 * 加载订阅列表有网络返回的监听者，cacheType为0时缓存返回的JSON
 */
final class SubscriptionListResponseListener implements ResponseListener {

    final LastReadManager repository;

    final int cacheType;

    final ResultCallback callback;

    SubscriptionListResponseListener(LastReadManager receiver, int cacheType, ResultCallback callback) {
        this.repository = receiver;
        this.cacheType = cacheType;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject object = (JSONObject) response;
        // Only success replies reach the save step, so a failure reply never becomes the cached
        // entry.
        if (object != null) {
            if (LastReadManager.isSuccess(object.toString())) {
                // The entry uses type 0 and a fixed id 0, and the full response text is stored so
                // the cache reader can pass it through LastReadManager.getMessage just as this
                // method does.
                if (this.cacheType == 0) {
                    String json = object.toString();
                    new SubscriptionDao();
                    SubscriptionDao.save(new SubscriptionJsonEntity(0, 0L, json));
                }

                SubscriptionListEntity entity = (SubscriptionListEntity) JsonUtils
                        .fromJson(LastReadManager.getMessage(object.toString()),
                                SubscriptionListEntity.class);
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
