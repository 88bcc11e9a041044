/*
 * Parses the message part of a reply into an ArrayList of TitleEntity and hands it to the stored
 * ResultCallback, or null when no body arrives.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;

import java.util.ArrayList;

import org.json.JSONObject;

final class TitleListResponseListener implements ResponseListener {
    private final ResultCallback callback;

    TitleListResponseListener(AccountController accountController, ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        if (jSONObject != null) {
            // getMessage takes the message part of the JSON text, and TitleListTypeToken gives the
            // element type TitleEntity so each item is built with that type.
            AccountController.deliverResult(this.callback, (ArrayList) JsonUtils.fromJson(AccountController.getMessage(jSONObject.toString()), new TitleListTypeToken(this).getType()));
        } else {
            AccountController.deliverResult(this.callback, null);
        }
    }
}
