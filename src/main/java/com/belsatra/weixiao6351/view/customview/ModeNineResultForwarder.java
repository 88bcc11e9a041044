/*
 * Relays the result of SendModeHandler's reply-type 9 request, addCommentScore, unchanged to
 * SendView's callBack; when callBack is null the result is dropped.
 */
package com.belsatra.weixiao6351.view.customview;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

final class ModeNineResultForwarder implements ResultCallback {
    final SendModeHandler parent;

    ModeNineResultForwarder(SendModeHandler handler) {
        this.parent = handler;
    }

    @Override
    public final void onResult(Object result) {
        if(this.parent.sendView.callBack != null) {
            this.parent.sendView.callBack.onResult(result);
        }
    }
}
