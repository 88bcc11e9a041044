/*
 * Resets SendView's voice button label to the press-to-talk text after every message it
 * dispatches, whatever the message holds; default dispatch, including any posted Runnable, runs
 * first.
 */
package com.belsatra.weixiao6351.view.customview;

import android.os.Handler;
import android.os.Message;

import com.belsatra.weixiao6351.R;

final class PttHintHandler extends Handler {
    final SendView sendView;

    PttHintHandler(SendView view) {
        this.sendView = view;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        this.sendView.voiceButton.setText(R.string.media_record_press_to_talk);
    }
}
