/*
 * Parses the message part of a reply into an ArrayList of SubjectEntity and passes it to the
 * stored ResultCallback, or passes null when there is no body.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;

import java.util.ArrayList;

import org.json.JSONObject;

final class SubjectListResponseListener implements ResponseListener {
    private final ResultCallback callback;

    SubjectListResponseListener(AccountController accountController, ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        if (jSONObject != null) {
            // AccountController.getMessage takes the message part of the JSON text, and
            // SubjectListTypeToken supplies ArrayList<SubjectEntity> so each element is built as a
            // SubjectEntity.
            AccountController.deliverResult(this.callback, (ArrayList) JsonUtils.fromJson(AccountController.getMessage(jSONObject.toString()), new SubjectListTypeToken(this).getType()));
        } else {
            AccountController.deliverResult(this.callback, null);
        }
    }
}
