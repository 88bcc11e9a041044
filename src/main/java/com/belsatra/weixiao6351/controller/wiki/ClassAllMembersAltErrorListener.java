/*
 * Reports a failed request for the class member list by passing null, with the stored callback, to
 * the group chat manager's deliverResult.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class ClassAllMembersAltErrorListener implements ErrorListener {

    final GroupChatManager controller;
    final ResultCallback callback;

    ClassAllMembersAltErrorListener(GroupChatManager controller, ResultCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error is never read, so every failure kind reaches deliverResult in the same way, as
        // null.
        controller.deliverResult(callback, null);
    }
}
