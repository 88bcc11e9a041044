/*
 * Turns recorder events into UI work for SendMessageView: progress and success travel through
 * voiceHandler as messages 110 and 111, while the other outcomes toast and clean up directly
 * inside the callback. Its branches mirror SendViewRecordCallback, except that a timeout here also
 * shows a long toast.
 */
package com.belsatra.weixiao6351.view.customview;

import android.os.Message;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.media.RecordCallback;
import com.belsatra.weixiao6351.controller.media.RecordResult;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;

/**
 * Relays recorder callbacks to SendMessageView, posting to its voiceHandler wherever the UI needs
 * updating.
 */
final class SendMessageRecordCallback implements RecordCallback {
    final SendMessageView sendMessageView;

    SendMessageRecordCallback(SendMessageView view) {
        this.sendMessageView = view;
    }

    @Override
    public final void onProgress(int volume, int time) {
        // obtainMessage takes a pooled Message; volume and time ride in arg1 and arg2 under code
        // 110, the layout RecordUiHandler decodes.
        Message msg = this.sendMessageView.voiceHandler.obtainMessage(110);
        msg.arg1 = volume;
        msg.arg2 = time;
        this.sendMessageView.voiceHandler.sendMessage(msg);
    }

    @Override
    public final void onResult(RecordResult result) {
        // A result that matches none of these branches does nothing.
        if (result == RecordResult.TooShort) {
            ToastUtils.showToast(R.string.recording_time_too_short);
            this.sendMessageView.discardVoice();
        }
        else if (result == RecordResult.TimeOut) {
            ToastUtils.showLongToast(R.string.recording_timeout);
            this.sendMessageView.hideVoiceWrapper();
        }
        else if (result == RecordResult.Filed) {
            // Filed shows no toast, unlike TooShort, but runs the same discardVoice step.
            this.sendMessageView.discardVoice();
        }
        else if (result == RecordResult.Success) {
            // Success only posts 111; no toast or cleanup runs here.
            Message newMsg = this.sendMessageView.voiceHandler.obtainMessage(111);
            this.sendMessageView.voiceHandler.sendMessage(newMsg);
        }
        else if (result == RecordResult.Cancel) {
            Message newMsg = this.sendMessageView.voiceHandler.obtainMessage(112);
            this.sendMessageView.voiceHandler.sendMessage(newMsg);
            // Message 112 is posted before discardVoice runs.
            this.sendMessageView.discardVoice();
        }
    }
}
