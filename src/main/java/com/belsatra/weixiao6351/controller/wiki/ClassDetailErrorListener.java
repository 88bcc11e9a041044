/*
 * Handles a failed class-detail request by replaying the last reply that ClassDetailListener
 * cached for the same class id. A missing, empty or unparseable cache yields null. Otherwise the
 * cached JSON takes the same success or failure branch that a live reply would.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.model.jentity.MyClassDetailEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class ClassDetailErrorListener implements ErrorListener {
    final ClassController owner;
    /**
     * Used only to rebuild the cache key. It must match the id given to ClassDetailListener, or
     * the fallback finds nothing.
     */
    final long classId;
    final ResultCallback callback;

    ClassDetailErrorListener(ClassController owner, long classId, ResultCallback callback) {
        this.owner = owner;
        this.classId = classId;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {

        // detect if there is a cached copy
        final String cachedClassDetailJson = CacheManager.getInstance().loadJson(0, (int) this.classId + 10000);
        if (StringUtils.isEmpty(cachedClassDetailJson)) {
            ClassController.deliverResult(this.callback, null);
        } else {
            try {
                final JSONObject jObj = new JSONObject(cachedClassDetailJson);

                if (ClassController.isSuccess(jObj.toString())) {
                    final MyClassDetailEntity classDetails = JsonUtils.fromJson(ClassController.getMessage(jObj.toString()), MyClassDetailEntity.class);
                    ClassController.deliverResult(this.callback, classDetails);
                } else {
                    final ResultEntity resultEntity = JsonUtils.fromJson(jObj.toString(), ResultEntity.class);
                    ClassController.deliverResult(this.callback, resultEntity);
                }
            } catch (Exception e) {
                // Malformed cached JSON or a failed entity mapping ends in null, so no exception
                // reaches the caller of onErrorResponse.
                ClassController.deliverResult(this.callback, null);
            }
        }
    }
}
