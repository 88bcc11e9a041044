/*
 * Parses a class-detail reply after first caching its raw JSON, so that ClassDetailErrorListener
 * can replay it later. A success reply yields a MyClassDetailEntity built from
 * ClassController.getMessage; any other reply is mapped whole to a ResultEntity.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.MyClassDetailEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class ClassDetailListener implements ResponseListener {
    final ClassController owner;
    final long classId;
    final ResultCallback callback;

    ClassDetailListener(ClassController owner, long classId, ResultCallback callback) {
        this.owner = owner;
        this.classId = classId;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        final JSONObject jObj = (JSONObject) response;
        // cached under the class id offset by 10000
        CacheManager.getInstance().saveJson(jObj.toString(), (int) this.classId + 10000, 0);

        if (ClassController.isSuccess(jObj.toString())) {

            // There is no exception handling here. A mapping failure propagates out of onResponse
            // after the cache has already been written.
            final MyClassDetailEntity classDetails = JsonUtils.fromJson(ClassController.getMessage(jObj.toString()), MyClassDetailEntity.class);
            ClassController.deliverResult(this.callback, classDetails);
        } else {

            final ResultEntity resultEntity = JsonUtils.fromJson(jObj.toString(), ResultEntity.class);
            ClassController.deliverResult(this.callback, resultEntity);
        }
    }
}
