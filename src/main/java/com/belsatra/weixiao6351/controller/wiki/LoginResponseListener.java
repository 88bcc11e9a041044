/*
 * Handles the login answer. A failure status gives a ResultEntity parsed from the whole JSON, and
 * a success gives a LoginEntity parsed from the "message" field. Parse problems are printed and
 * end as a null result.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.LoginEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONException;
import org.json.JSONObject;

final class LoginResponseListener
        implements
        ResponseListener {

    /**
     * AccountController
     */
    final AccountController controller;

    /**
     * ResultCallback in fetchByPair()
     */
    final ResultCallback callback;

    LoginResponseListener(AccountController accountController, ResultCallback resultCallback) {
        controller = accountController;
        callback = resultCallback;
    }

    @Override
    public void onResponse(Object response) {
        Object entity = null;
        JSONObject jsonObj = (JSONObject) response;

        try {
            // A failure is reported as a ResultEntity and the method returns early, so the
            // callback is called only once.
            if (!AccountController.isSuccess(jsonObj.toString())) {
                Object resultEntity = JsonUtils.fromJson(jsonObj.toString(), ResultEntity.class);
                AccountController.deliverResult(callback, resultEntity);
                return;
            }

            try {
                // If "message" is missing, JSONException leaves entity null, and the callback
                // receives null.
                entity = JsonUtils.fromJson(jsonObj.getString("message"), LoginEntity.class);
            } catch (JSONException jsonex) {
                jsonex.printStackTrace();
            }

        } catch (Exception ex) {
            // A null response fails at toString and is caught here, so it also ends in a null
            // result.
            ex.printStackTrace();
        }

        // This is the report point for the success path: a LoginEntity or null.
        AccountController.deliverResult(callback, entity);
    }
}
