/*
 * Acts as the error fallback for a class circle request: when the network call fails, it reads the
 * type 24 detail entry saved by ClassCircleListener. A cached entry is delivered as a
 * ClassCircleEntity, and a missing one as null.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.model.jentity.ClassCircleEntity;

final class CachedClassCircleListener implements ErrorListener {
    final SchoolCircleApi api;
    final ResultCallback callback;
    final long sinceId;
    final int pageSize;
    final int id;

    CachedClassCircleListener(final SchoolCircleApi api, final int id, final int pageSize, final long sinceId, final ResultCallback callback) {
        this.api = api;
        this.id = id;
        this.pageSize = pageSize;
        this.sinceId = sinceId;
        this.callback = callback;
    }

    /**
     * The cast turns sinceId into an int, so 4294967297 becomes 1. The id / pageSize quotient
     * needs a nonzero pageSize.
     */
    @Override
    public final void onErrorResponse(final VolleyError volleyError) {
        final String jsonDetail = CacheManager.getInstance().loadJsonDetail(this.id / this.pageSize, 24, (int)this.sinceId);
        if (jsonDetail != null) {
            // The cached text is the full response, so it goes through getMessage just as a live
            // success response does.
            SchoolCircleApi.deliverResult(this.callback, JsonUtils.fromJson(SchoolCircleApi.getMessage(jsonDetail.toString()), ClassCircleEntity.class));
            return;
        }
        SchoolCircleApi.deliverResult(this.callback, null);
    }
}
