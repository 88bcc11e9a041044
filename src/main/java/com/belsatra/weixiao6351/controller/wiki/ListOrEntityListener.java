/*
 * Handles a BureauController answer. A null response reports null. A success status parses the
 * message part into a typed list, and any other status parses the same message part into a
 * ResultEntity.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

/**
 * 成功时返回解析后的列表，否则返回ResultEntity
 */
final class ListOrEntityListener
        implements
        ResponseListener {

    /**
     * BureauController
     */
    final BureauController controller;

    /**
     * ResultCallback
     */
    final ResultCallback callback;

    ListOrEntityListener(BureauController bureauController, ResultCallback resultCallback) {
        controller = bureauController;
        callback = resultCallback;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject jSONobject = (JSONObject) response;
        if (jSONobject != null) {
            if (BureauController.isSuccess(jSONobject.toString())) {
                // A plain List class carries no element type, so the TypeToken subclass supplies
                // the full generic type that the parser needs.
                Type type = new ContactGroupListTypeToken(this).getType();
                List list = (List) JsonUtils.fromJson(BureauController.getMessage(jSONobject.toString()), type);
                BureauController.deliverResult(callback, list);
            } else {
                // Unlike the AccountController listeners, the failure ResultEntity here is parsed
                // from the message part, not from the whole JSON.
                ResultEntity resultEntity = (ResultEntity) JsonUtils.fromJson(BureauController.getMessage(jSONobject.toString()), ResultEntity.class);
                BureauController.deliverResult(callback, resultEntity);
            }
        } else {
            // A null answer gives a null result and skips the status check.
            BureauController.deliverResult(callback, null);
        }
    }
}
