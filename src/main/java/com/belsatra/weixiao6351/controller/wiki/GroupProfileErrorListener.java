/*
 * Error side of fetchGroupProfile: the failure is ignored, so the chat row keeps its placeholder
 * name and no notification follows for the triggering message.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class GroupProfileErrorListener implements ErrorListener {
    final GroupChatManager controller;

    GroupProfileErrorListener(GroupChatManager controller) {
        this.controller = controller;
    }

    @Override
    public final void onErrorResponse(VolleyError arg0) {
    }
}
