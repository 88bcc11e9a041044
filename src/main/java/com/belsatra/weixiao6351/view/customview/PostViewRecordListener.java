/*
 * Bridges recorder callbacks to PostView. Progress, success and cancel are posted to voiceHandler
 * as messages 110, 111 and 112. Too-short, timeout and failure results act on the view directly.
 */
package com.belsatra.weixiao6351.view.customview;

import android.os.Message;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.media.RecordCallback;
import com.belsatra.weixiao6351.controller.media.RecordResult;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;

final class PostViewRecordListener implements RecordCallback {

    final PostView postView;

    PostViewRecordListener(PostView postView) {
        this.postView = postView;
    }

    @Override
    public final void onProgress(int voiceValue, int time) {
        // arg1 carries the voice level and arg2 the elapsed time. Posting lets the handler update
        // views on its own looper thread.
        Message message = postView.voiceHandler.obtainMessage(110);
        message.arg1 = voiceValue;
        message.arg2 = time;
        postView.voiceHandler.sendMessage(message);
    }

    @Override
    public final void onResult(RecordResult result) {
        // Too-short and failed recordings return the view to idle, while a timeout hides the media
        // layout instead.
        if (result == RecordResult.TooShort) {
            ToastUtils.showToast(R.string.recording_time_too_short);
            postView.resetToIdle();
        } else if (result == RecordResult.TimeOut) {
            postView.hideMediaLayout();
        } else if (result == RecordResult.Filed) {
            postView.resetToIdle();
        } else if (result == RecordResult.Success) {
            Message message = postView.voiceHandler.obtainMessage(111);
            postView.voiceHandler.sendMessage(message);
        } else if (result == RecordResult.Cancel) {
            // Cancel both posts 112 and resets the view to idle.
            Message message = postView.voiceHandler.obtainMessage(112);
            postView.voiceHandler.sendMessage(message);
            postView.resetToIdle();
        }
    }

}
