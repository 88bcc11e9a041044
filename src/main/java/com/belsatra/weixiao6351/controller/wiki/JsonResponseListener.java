/*
 * Handles the JSON response of a BureauController request, and every branch ends in one
 * deliverResult call to the callback. A null response yields a null result. A response that the
 * controller's isSuccess accepts is first stored through CacheManager.saveJson with the arguments
 * 26 and 0, then its getMessage part is parsed into a SubordinateSchoolListEntity. Any other
 * response is parsed whole into a ResultEntity.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.SubordinateSchoolListEntity;

import org.json.JSONObject;

final class JsonResponseListener implements ResponseListener {
    final BureauController owner;
    final ResultCallback callback;

    JsonResponseListener(BureauController well, ResultCallback callback) {
        owner = well;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject)response;
        if(json != null) {
            if (owner.isSuccess(json.toString())) {
                CacheManager.getInstance().saveJson(json.toString(), 26, 0);
                SubordinateSchoolListEntity entity = JsonUtils.fromJson(owner.getMessage(json.toString()), SubordinateSchoolListEntity.class);
                owner.deliverResult(callback, entity);
            } else {
                ResultEntity entity = JsonUtils.fromJson(json.toString(), ResultEntity.class);
                owner.deliverResult(callback, entity);
            }
        } else {
            owner.deliverResult(callback, null);
        }
    }
}
