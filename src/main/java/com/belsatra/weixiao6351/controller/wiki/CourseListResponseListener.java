/*
 * Decodes the reply to OverturnController.loadCourses into one callback value. It is a
 * ResultEntity when isSuccess rejects the response text, otherwise a CourseEntity list from the
 * "message" field. It is null when that field is absent, empty or "{}", or when an exception is
 * caught.
 */
package com.belsatra.weixiao6351.controller.wiki;

import android.text.TextUtils;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.CourseEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

final class CourseListResponseListener implements ResponseListener {
    final OverturnController controller;
    final ResultCallback callback;

    CourseListResponseListener(OverturnController controller, ResultCallback callback) {
        super();
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject resp = (JSONObject) response;
        ArrayList<CourseEntity> entity = null;
        try {
            if (controller.isSuccess(resp.toString())) {
                try {
                    Type type = new CourseListType(this).getType();
                    String listString = resp.getString("message");
                    // "{}" is checked literally because an empty object cannot decode to a list.
                    // With message "{}", entity stays null and null reaches the callback.
                    if (!TextUtils.isEmpty(listString) && !listString.equals("{}")) {
                        entity = (ArrayList<CourseEntity>) JsonUtils.fromJson(listString, type);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                ResultEntity resultEntity = (ResultEntity) JsonUtils.fromJson(resp.toString(), ResultEntity.class);
                controller.deliverResult(callback, resultEntity);
                // Without this return, the delivery at the end would also run and send the
                // callback a second value.
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also reached after the outer catch, for example when decoding the ResultEntity throws;
        // entity is then still null.
        controller.deliverResult(callback, entity);
    }
}
