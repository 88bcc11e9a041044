/*
 * Error listener that does nothing, so a failed readGroupMessage request from requestMessages is
 * dropped without retry or callback.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class NoopErrorListener implements ErrorListener {
    final GroupChatManager controller;

    NoopErrorListener(GroupChatManager controller) {
        this.controller = controller;
    }

    @Override
    public final void onErrorResponse(VolleyError arg0) {
    }
}
