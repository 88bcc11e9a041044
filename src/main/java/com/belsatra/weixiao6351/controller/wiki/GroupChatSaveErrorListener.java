/*
 * Reports a failed group chat save request by passing null, with the stored callback, to the group
 * chat manager's deliverResult.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class GroupChatSaveErrorListener implements ErrorListener {

    final GroupChatManager controller;
    final ResultCallback callback;

    GroupChatSaveErrorListener(GroupChatManager controller, ResultCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The VolleyError is not inspected, so every failure looks the same to the callback: a
        // null result.
        controller.deliverResult(callback, null);
    }
}
