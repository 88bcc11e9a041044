/*
 * Applies a successful RedDotManager answer to that manager; other answers change nothing.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.volley.ResponseListener;

import org.json.JSONObject;

final class ParsedJsonListener
        implements
        ResponseListener {

    /**
     * RedDotManager
     */
    final RedDotManager manager;

    ParsedJsonListener(RedDotManager redDotManager) {
        manager = redDotManager;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        // A null or unsuccessful answer is ignored, so the manager keeps its current state and
        // nothing is reported.
        if (jSONObject != null && RedDotManager.isSuccess(jSONObject.toString())) {
            RedDotManager.applyResponse(this.manager, RedDotManager.getMessage(jSONObject.toString()));
        }
    }
}
