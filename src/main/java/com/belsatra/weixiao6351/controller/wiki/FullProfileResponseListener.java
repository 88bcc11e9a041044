/*
 * Handles the loadProfile answer by choosing among three results. A failure status gives a
 * ResultEntity parsed from the whole JSON. A success gives a FullProfileEntity parsed from the
 * "message" field, which is saved through AppNavigator before the callback hears of it. Any parse
 * error leaves the result as null.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.FullProfileEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONException;
import org.json.JSONObject;

final class FullProfileResponseListener
        implements
        ResponseListener {

    /**
     * AccountController
     */
    final AccountController controller;

    /**
     * ResultCallback in loadProfile(ResultCallback resultCallback)
     */
    final ResultCallback callback;

    FullProfileResponseListener(AccountController accountController, ResultCallback resultCallback) {
        controller = accountController;
        callback = resultCallback;
    }

    @Override
    public void onResponse(Object response) {
        Object entity = null;
        JSONObject jsonObj = (JSONObject) response;

        try {
            // The status check reads the whole JSON text; a failure is reported as a ResultEntity
            // and the method returns early, so nothing is saved.
            if (!AccountController.isSuccess(jsonObj.toString())) {
                Object resultEntity = JsonUtils.fromJson(jsonObj.toString(), ResultEntity.class);
                AccountController.deliverResult(callback, resultEntity);
                return;
            }

            try {
                // If "message" is missing, getString throws JSONException and entity stays null,
                // so null is delivered and no profile is saved.
                entity = JsonUtils.fromJson(jsonObj.getString("message"), FullProfileEntity.class);
                //存数据
                AppNavigator.saveProfile((FullProfileEntity) entity, true);
            } catch (JSONException jsonex) {
                jsonex.printStackTrace();
            }

        } catch (Exception ex) {
            // Other exceptions, such as a null response failing at toString, are only printed, and
            // the method falls through to report null.
            ex.printStackTrace();
        }

        // This is the single report point for the success path: the callback gets the saved
        // profile or null.
        AccountController.deliverResult(callback, entity);
    }
}
