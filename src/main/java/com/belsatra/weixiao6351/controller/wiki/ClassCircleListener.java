/*
 * Handles a live class circle response in three ways. A success is saved as a type 24 detail entry
 * and delivered as a ClassCircleEntity, and a non-success reply becomes a ResultEntity. A null
 * response yields null, and CachedClassCircleListener falls back to the type 24 entry when a later
 * request fails.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ClassCircleEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class ClassCircleListener implements ResponseListener<JSONObject> {
    final SchoolCircleApi api;
    final int cacheFlag;
    final ResultCallback callback;
    final long sinceId;

    ClassCircleListener(final SchoolCircleApi api, final int cacheFlag, final long sinceId, final ResultCallback callback) {
        this.api = api;
        this.cacheFlag = cacheFlag;
        this.sinceId = sinceId;
        this.callback = callback;
    }

    @Override
    public final void onResponse(final JSONObject jsonObject) {
        if (jsonObject != null) {
            if (SchoolCircleApi.isSuccess(jsonObject.toString())) {
                // cacheFlag collapses to 1 or 0 (3 gives 1, 0 gives 0). sinceId keeps only its low
                // 32 bits, matching the int key used on reads.
                CacheManager.getInstance().saveJsonDetail(jsonObject.toString(), 24, (this.cacheFlag > 0) ? 1 : 0, (int)this.sinceId);
                SchoolCircleApi.deliverResult(this.callback, JsonUtils.fromJson(SchoolCircleApi.getMessage(jsonObject.toString()), ClassCircleEntity.class));
                return;
            }
            // A non-success reply is parsed from the whole object rather than from getMessage.
            SchoolCircleApi.deliverResult(this.callback, JsonUtils.fromJson(jsonObject.toString(), ResultEntity.class));
            return;
        }
        SchoolCircleApi.deliverResult(this.callback, null);
    }
}
