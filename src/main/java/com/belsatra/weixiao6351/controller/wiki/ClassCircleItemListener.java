/*
 * Handles a live class circle item response in three ways. A success is cached as a type 23 detail
 * entry and delivered as a ClassCircleItemEntity, and any other reply is delivered as a
 * ResultEntity. A null response delivers null, so the callback may receive either entity type or
 * null.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ClassCircleItemEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class ClassCircleItemListener implements ResponseListener<JSONObject> {
    final SchoolCircleApi api;
    final int cacheFlag;
    final ResultCallback callback;
    final long sinceId;

    ClassCircleItemListener(final SchoolCircleApi api, final int cacheFlag, final long sinceId, final ResultCallback callback) {
        this.api = api;
        this.cacheFlag = cacheFlag;
        this.sinceId = sinceId;
        this.callback = callback;
    }

    @Override
    public final void onResponse(final JSONObject jsonObject) {
        if (jsonObject != null) {
            // Only success responses are cached, so a failed reply never replaces an earlier
            // cached entry.
            if (SchoolCircleApi.isSuccess(jsonObject.toString())) {
                // The full JSON text is saved, not the getMessage part, and sinceId is truncated
                // to int just as the fallback listener does when reading.
                CacheManager.getInstance().saveJsonDetail(jsonObject.toString(), 23, (this.cacheFlag > 0) ? 1 : 0, (int)this.sinceId);
                SchoolCircleApi.deliverResult(this.callback, JsonUtils.fromJson(SchoolCircleApi.getMessage(jsonObject.toString()), ClassCircleItemEntity.class));
                return;
            }
            SchoolCircleApi.deliverResult(this.callback, JsonUtils.fromJson(jsonObject.toString(), ResultEntity.class));
            return;
        }
        SchoolCircleApi.deliverResult(this.callback, null);
    }
}
