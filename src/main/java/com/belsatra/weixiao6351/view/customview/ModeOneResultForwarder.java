/*
 * Relays the result of SendModeHandler's reply-type 1 request, addForumsReply, unchanged to
 * SendView's callBack; when callBack is null the result is dropped.
 */
package com.belsatra.weixiao6351.view.customview;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

final class ModeOneResultForwarder implements ResultCallback {
    final SendModeHandler parent;

    ModeOneResultForwarder(SendModeHandler handler) {
        this.parent = handler;
    }

    @Override
    public final void onResult(Object result) {
        if(this.parent.sendView.callBack != null) {
            this.parent.sendView.callBack.onResult(result);
        }
    }
}
