/*
 * Success half of the region list request, paired with SchoolListErrorListener. isSuccess decides
 * between parsing the "message" string as a list of InvertedDistrictEntity and parsing the whole
 * body as a ResultEntity, which is delivered at once. A JSONException or any other exception
 * leaves the list null, and that null is delivered after the try.
 */
package com.belsatra.weixiao6351.controller.wiki;

import android.text.TextUtils;

import com.belsatra.weixiao6351.controller.gson.reflect.TypeToken;
import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.InvertedDistrictEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The regions (districts) to pick schools from; a refusal comes as a ResultEntity.
 */
final class SchoolListResponseListener implements ResponseListener {
    final OverturnController controller;
    final ResultCallback callback;

    SchoolListResponseListener(OverturnController controller, ResultCallback callback) {
        super();
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject resp = (JSONObject) response;
        // Stays null unless a list is parsed, so an empty or "{}" message delivers null.
        ArrayList<InvertedDistrictEntity> entity = null;
        try {
            if (controller.isSuccess(resp.toString())) {
                try {
                    // The anonymous TypeToken subclass captures the full generic type
                    // ArrayList<InvertedDistrictEntity> for fromJson.
                    Type type = new TypeToken<ArrayList<InvertedDistrictEntity>>() {
                    }.getType();
                    String listString = resp.getString("message");
                    // An empty string or an empty object "{}" is left unparsed, since "{}" is not
                    // a list. Example: a message of "[]" passes the check and is parsed.
                    if (!TextUtils.isEmpty(listString) && !listString.equals("{}")) {
                        entity = (ArrayList<InvertedDistrictEntity>) JsonUtils.fromJson(listString, type);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                ResultEntity resultEntity = (ResultEntity) JsonUtils.fromJson(resp.toString(), ResultEntity.class);
                controller.deliverResult(callback, resultEntity);
                // Returning skips the delivery of the list below.
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        controller.deliverResult(callback, entity);
    }
}
