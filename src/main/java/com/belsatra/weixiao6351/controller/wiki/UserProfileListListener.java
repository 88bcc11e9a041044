/*
 * Handles the loadList answer. Only on a success status is the "message" field parsed into a list
 * of UserProfileListEntity, using UserProfileListTypeToken for the generic type. Every other case,
 * including a failure status, reports null.
 */
package com.belsatra.weixiao6351.controller.wiki;

import android.text.TextUtils;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

final class UserProfileListListener
        implements
        ResponseListener {

    /**
     * AccountController
     */
    final AccountController controller;

    /**
     * ResultCallback in loadList(ResultCallback resultCallback)
     */
    final ResultCallback callback;

    UserProfileListListener(AccountController accountController, ResultCallback resultCallback) {
        controller = accountController;
        callback = resultCallback;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        ArrayList arrayList = null;
        String s;
        try {
            // A failure status skips parsing, so the caller gets null and no ResultEntity.
            if (AccountController.isSuccess(jsonObject.toString())) {

                try {
                    Type type = new UserProfileListTypeToken(this).getType();
                    s = jsonObject.getString("message");
                    // An empty message or the literal "{}" is not parsed, so e.g. a message of
                    // "{}" gives null, not an empty list.
                    if (!TextUtils.isEmpty(s) && !s.equals("{}")) {
                        arrayList = JsonUtils.fromJson(s, type);
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }

            }
        } catch (Exception ex) {
            // A null response fails at toString and is caught here, so it also reports null.
            ex.printStackTrace();
        }

        // This single report point gives the parsed list or null.
        AccountController.deliverResult(callback, arrayList);
    }
}
