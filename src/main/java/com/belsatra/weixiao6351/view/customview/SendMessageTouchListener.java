/*
 * Touch listener for SendMessageView that collapses its panels and calls postDefaultMessage. It
 * returns false so the touched view still processes the event.
 */
package com.belsatra.weixiao6351.view.customview;

import android.view.MotionEvent;
import android.view.View;

final class SendMessageTouchListener implements View.OnTouchListener {

    final SendMessageView sendMessageView;

    SendMessageTouchListener(SendMessageView sendMessageView) {
        this.sendMessageView = sendMessageView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        this.sendMessageView.collapsePanels();
        this.sendMessageView.postDefaultMessage();
        return false;
    }

}
