/*
 * Error half of a group rename request: it keeps the manager and the caller's callback from
 * construction, and on any network failure hands that callback null through the manager's
 * deliverResult, dropping the VolleyError.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

/**
 * A failed rename reaches the callback as null.
 */
final class GroupNameUpdateErrorListener implements ErrorListener {

    final GroupChatManager controller;
    final ResultCallback callback;

    GroupNameUpdateErrorListener(GroupChatManager controller, ResultCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        controller.deliverResult(callback, null);
    }
}
