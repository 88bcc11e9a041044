/*
 * Success half of the commitEduin request sent by EduinManager.requestInteraction: it logs the
 * JSON reply and passes the text from getMessage, unparsed, to the callback, or null when the body
 * is null.
 */
package com.belsatra.weixiao6351.controller.eduin;

import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;

import org.json.JSONObject;

/**
 * 网络请求提交督导互动
 */
final class CommitResponseListener implements ResponseListener {
    final EduinManager controller;
    final ResultCallback callback;

    CommitResponseListener(EduinManager controller, ResultCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

	@Override
    public final void onResponse(Object result) {
        JSONObject res = (JSONObject) result;
        if (res != null) {
        	LogUtils.d("EduinController", "requestCommit SUCCESS  RES=" + res.toString());

        	// The callback receives a String here, not an entity, so callers must treat the result
        	// as raw message text.
        	EduinManager.deliverResult(callback, EduinManager.getMessage(res.toString()));
        } else {

        	EduinManager.deliverResult(callback, null);
        }
    }

}
