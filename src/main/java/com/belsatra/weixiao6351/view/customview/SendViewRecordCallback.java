/*
 * Turns recorder events into UI work for SendView: progress and success become messages 110 and
 * 111 on inputHandler, in the layout RecordUiHandler decodes. Too-short, failed and cancelled
 * recordings are dropped through the static SendView.discardVoice. It matches
 * SendMessageRecordCallback, except that a timeout here shows no toast.
 */
package com.belsatra.weixiao6351.view.customview;

import android.os.Message;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.media.RecordCallback;
import com.belsatra.weixiao6351.controller.media.RecordResult;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;

final class SendViewRecordCallback implements RecordCallback {
    final SendView sendView;

    SendViewRecordCallback(SendView view) {
        this.sendView = view;
    }

    @Override
    public final void onProgress(int volume, int time) {
        // Volume goes in arg1 and seconds in arg2; sendMessage queues the message, so the views
        // change on the handler's thread.
        Message msg = this.sendView.inputHandler.obtainMessage(110);
        msg.arg1 = volume;
        msg.arg2 = time;
        this.sendView.inputHandler.sendMessage(msg);
    }

    @Override
    public final void onResult(RecordResult result) {
        // A result that matches none of these branches does nothing.
        if (result == RecordResult.TooShort) {
            ToastUtils.showToast(R.string.recording_time_too_short);
            SendView.discardVoice(this.sendView);
        } else if (result == RecordResult.TimeOut) {
            // A timeout hides the voice wrapper silently; discardVoice is not called.
            this.sendView.hideVoiceWrapper();
        } else if (result == RecordResult.Filed) {
            SendView.discardVoice(this.sendView);
        } else if (result == RecordResult.Success) {
            // Success only posts 111; nothing is discarded.
            Message newMsg = this.sendView.inputHandler.obtainMessage(111);
            this.sendView.inputHandler.sendMessage(newMsg);
        } else if (result == RecordResult.Cancel) {
            // Cancel posts 112 before running discardVoice.
            Message newMsg = this.sendView.inputHandler.obtainMessage(112);
            this.sendView.inputHandler.sendMessage(newMsg);
            SendView.discardVoice(this.sendView);
        }
    }
}
