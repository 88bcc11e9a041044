/*
 * Decodes the reply to OverturnController.loadGrades. A response that isSuccess rejects is decoded
 * whole as a ResultEntity and delivered at once. An accepted one has its "message" field decoded
 * into a GradeEntity list. Null is delivered for a missing, empty or "{}" message, and after any
 * caught exception.
 */
package com.belsatra.weixiao6351.controller.wiki;

import android.text.TextUtils;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.GradeEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

final class GradeListResponseListener implements ResponseListener {
    final OverturnController controller;
    final ResultCallback callback;

    GradeListResponseListener(OverturnController controller, ResultCallback callback) {
        super();
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject resp = (JSONObject) response;
        ArrayList<GradeEntity> entity = null;
        try {
            if (controller.isSuccess(resp.toString())) {
                try {
                    Type type = new GradeListType(this).getType();
                    // getString throws JSONException when "message" is absent. The inner catch
                    // leaves entity null, and execution falls through to the final delivery.
                    String listString = resp.getString("message");
                    if (!TextUtils.isEmpty(listString) && !listString.equals("{}")) {
                        entity = (ArrayList<GradeEntity>) JsonUtils.fromJson(listString, type);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                ResultEntity resultEntity = (ResultEntity) JsonUtils.fromJson(resp.toString(), ResultEntity.class);
                controller.deliverResult(callback, resultEntity);
                // Returning here keeps the callback from being called a second time below.
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Single delivery point for the success path and both catch blocks.
        controller.deliverResult(callback, entity);
    }
}
