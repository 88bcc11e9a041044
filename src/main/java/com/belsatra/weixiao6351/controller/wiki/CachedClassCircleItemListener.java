/*
 * Acts as the error fallback for a class circle item request: on any network failure it looks up a
 * cached type 23 detail entry. If one exists, it is delivered parsed as a ClassCircleItemEntity;
 * otherwise the callback gets null. ClassCircleItemListener writes type 23 entries after a
 * success.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.model.jentity.ClassCircleItemEntity;

final class CachedClassCircleItemListener implements ErrorListener {
    final SchoolCircleApi api;
    final ResultCallback callback;
    final long sinceId;
    final int pageSize;
    final int id;

    CachedClassCircleItemListener(final SchoolCircleApi api, final int id, final int pageSize, final long sinceId, final ResultCallback callback) {
        this.api = api;
        this.id = id;
        this.pageSize = pageSize;
        this.sinceId = sinceId;
        this.callback = callback;
    }

    /**
     * The page key is the integer quotient id / pageSize, so id 45 with pageSize 20 gives page 2,
     * and pageSize must not be zero. sinceId is cast to int, keeping only its low 32 bits.
     */
    @Override
    public final void onErrorResponse(final VolleyError volleyError) {
        final String jsonDetail = CacheManager.getInstance().loadJsonDetail(this.id / this.pageSize, 23, (int)this.sinceId);
        if (jsonDetail != null) {
            SchoolCircleApi.deliverResult(this.callback, JsonUtils.fromJson(SchoolCircleApi.getMessage(jsonDetail), ClassCircleItemEntity.class));
            return;
        }
        SchoolCircleApi.deliverResult(this.callback, null);
    }
}
