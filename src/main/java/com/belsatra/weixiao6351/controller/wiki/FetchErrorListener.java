/*
 * Turns a failed group-info request into a null result: the stored callback is passed to
 * GroupChatManager.deliverResult with null, and the VolleyError is not inspected or passed on.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class FetchErrorListener implements ErrorListener {
    final GroupChatManager controller;
    final ResultCallback callback;

    FetchErrorListener(GroupChatManager controller, ResultCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError arg0) {
        GroupChatManager.deliverResult(callback, null);
    }
}
