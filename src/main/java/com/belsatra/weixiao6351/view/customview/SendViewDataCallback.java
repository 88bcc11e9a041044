/*
 * Continues a send once a result arrives. The result, taken as a String, becomes SendView's
 * picPath and the request's resultValue. A SendRequest with destUid as firstId and replyVoice as
 * secondId is then posted to postHandler with what 0.
 */
package com.belsatra.weixiao6351.view.customview;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

final class SendViewDataCallback implements ResultCallback {
    final SendView sendView;
    final String destUid;
    final String replyVoice;

    SendViewDataCallback(SendView view, String destUid, String replyVoice) {
        this.sendView = view;
        this.destUid = destUid;
        this.replyVoice = replyVoice;
    }

    @Override
    public final void onResult(Object result) {
        // A non-String result throws ClassCastException; a null result is stored as a null
        // picPath.
        this.sendView.picPath = ((String)result);
        SendRequest req = new SendRequest(this.sendView, this.sendView.picPath,
                this.destUid, this.replyVoice);
        this.sendView.postHandler.sendMessage(this.sendView.postHandler.obtainMessage(0, req));
    }
}
