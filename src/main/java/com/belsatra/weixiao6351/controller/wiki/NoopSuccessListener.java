/*
 * Response listener that ignores its result; requestMessages pairs it with NoopErrorListener
 * because nothing waits on readGroupMessage.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.volley.ResponseListener;

final class NoopSuccessListener implements ResponseListener {
    final GroupChatManager controller;

    NoopSuccessListener(GroupChatManager controller) {
        this.controller = controller;
    }

    @Override
    public final void onResponse(Object obj) {
    }
}
