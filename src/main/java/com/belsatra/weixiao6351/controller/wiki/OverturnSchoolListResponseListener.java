/*
 * Decodes the reply to OverturnController.loadOverturnSchools. When isSuccess rejects the response
 * text, the whole body is decoded as a ResultEntity, delivered, and the method returns. Otherwise
 * "message" is decoded into an OverturnSchoolEntity list through OverturnSchoolListType. Null is
 * delivered when "message" is missing, empty or "{}", or when an exception was caught.
 */
package com.belsatra.weixiao6351.controller.wiki;

import android.text.TextUtils;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.OverturnSchoolEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

final class OverturnSchoolListResponseListener implements ResponseListener {
    final OverturnController controller;
    final ResultCallback callback;

    OverturnSchoolListResponseListener(OverturnController controller, ResultCallback callback) {
        super();
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject resp = (JSONObject) response;
        ArrayList<OverturnSchoolEntity> entity = null;
        try {
            if (controller.isSuccess(resp.toString())) {
                try {
                    Type type = new OverturnSchoolListType(this).getType();
                    String listString = resp.getString("message");
                    // Example: a message of "{}" fails this test, entity stays null, and the
                    // callback receives null rather than an empty list.
                    if (!TextUtils.isEmpty(listString) && !listString.equals("{}")) {
                        entity = (ArrayList<OverturnSchoolEntity>) JsonUtils.fromJson(listString, type);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                ResultEntity resultEntity = (ResultEntity) JsonUtils.fromJson(resp.toString(), ResultEntity.class);
                controller.deliverResult(callback, resultEntity);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        controller.deliverResult(callback, entity);
    }
}
