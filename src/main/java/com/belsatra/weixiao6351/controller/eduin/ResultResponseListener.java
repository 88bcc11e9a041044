/*
 * Shared success handler for submitAnswer and updateProfileField. The whole reply, not just the
 * message part, is parsed into a ResultEntity and delivered, and a null body gives null.
 */
package com.belsatra.weixiao6351.controller.eduin;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

/**
 * 网络请求答题
 */
final class ResultResponseListener implements ResponseListener {
    final EduinManager controller;
    final ResultCallback callback;

    ResultResponseListener(EduinManager controller, ResultCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

	@Override
    public final void onResponse(Object result) {
        JSONObject res = (JSONObject) result;
        if (res != null) {
        	// Parsing res.toString() rather than getMessage keeps the outer fields of the reply
        	// available to ResultEntity.
        	ResultEntity info = (ResultEntity) JsonUtils.parseObject(res.toString(), ResultEntity.class);
        	EduinManager.deliverResult(callback, info);
        } else {
        	EduinManager.deliverResult(callback, null);
        }
    }
}
