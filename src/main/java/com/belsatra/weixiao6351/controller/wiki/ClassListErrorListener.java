/*
 * Handles a failed class-list request by replaying the JSON that ClassListListener stored under
 * key 21. An empty cache gives null. A cached success reply gives the MyClassListEntity in its
 * message field, and any other cached reply gives a ResultEntity. The parse steps mirror
 * ClassListListener, so a cached reply reaches the callback just as a live one would.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.model.jentity.MyClassListEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONException;
import org.json.JSONObject;

final class ClassListErrorListener implements ErrorListener {
    final ClassController owner;
    final ResultCallback callback;

    ClassListErrorListener(ClassController owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // fall back to the cached copy
        final String cacheJsonString = CacheManager.getInstance().loadJson(0, 21);

        if (StringUtils.isEmpty(cacheJsonString)) {
            ClassController.deliverResult(this.callback, null);
        } else {
            try {
                final JSONObject jObj = new JSONObject(cacheJsonString);
                // Stays null if the message key is missing or mapping throws; the callback then
                // receives null rather than a partial entity.
                MyClassListEntity classRankListEntity = null;
                try {
                    if (ClassController.isSuccess(jObj.toString())) {
                        try {
                            classRankListEntity = JsonUtils.fromJson(jObj.getString("message"), MyClassListEntity.class);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {

                        final ResultEntity resultEntity = JsonUtils.fromJson(jObj.toString(), ResultEntity.class);
                        ClassController.deliverResult(this.callback, resultEntity);
                        // Returning here stops the success delivery below from running, so this
                        // path sends only the ResultEntity.
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ClassController.deliverResult(this.callback, classRankListEntity);
            } catch (Exception e) {
                ClassController.deliverResult(this.callback, null);
            }
        }
    }
}
