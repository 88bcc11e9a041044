/*
 * Success callback for the server unbind request from PushController.unbindServer; it casts the
 * response to a JSONObject and logs its text, changing no state.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.LogUtils;

import org.json.JSONObject;

final class UnbindSuccessListener implements com.belsatra.weixiao6351.controller.volley.ResponseListener {
    final PushController owner;

    UnbindSuccessListener(PushController owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(Object res) {
        LogUtils.d("push", "[  on unBind2server res=" + ((JSONObject) res).toString() + " ]");
    }

}
