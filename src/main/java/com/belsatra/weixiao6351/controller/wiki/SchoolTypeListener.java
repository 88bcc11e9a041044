/*
 * Handles the loadByName answer. A null answer reports null. A success parses only the message
 * part into a SchoolTypeEntity, and any other status parses the whole JSON into a ResultEntity.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.SchoolTypeEntity;

import org.json.JSONObject;

final class SchoolTypeListener
        implements
        ResponseListener {

    /**
     * AccountController
     */
    final AccountController controller;

    /**
     * ResultCallback  in  loadByName(String sth, ResultCallback callback)
     */
    final ResultCallback callback;

    SchoolTypeListener(AccountController accountController, ResultCallback resultCallback) {
        controller = accountController;
        callback = resultCallback;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        if (jsonObject != null) {
            if (AccountController.isSuccess(jsonObject.toString())) {
                // On success only the message part is parsed, through getMessage, not the whole
                // JSON.
                SchoolTypeEntity schoolTypeEntity = (SchoolTypeEntity) JsonUtils.fromJson(AccountController.getMessage(jsonObject.toString()), SchoolTypeEntity.class);
                AccountController.deliverResult(callback, schoolTypeEntity);
            } else {
                // On failure the whole answer is parsed, so the ResultEntity comes from the outer
                // JSON, unlike the success branch.
                ResultEntity resultEntity = (ResultEntity) JsonUtils.fromJson(jsonObject.toString(), ResultEntity.class);
                AccountController.deliverResult(callback, resultEntity);
            }
        } else {
            AccountController.deliverResult(callback, null);
        }
    }
}
