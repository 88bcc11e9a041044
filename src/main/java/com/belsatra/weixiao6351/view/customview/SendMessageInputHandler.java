/*
 * Handler that runs after the normal dispatch of each message. It asks the input method manager to
 * force the soft keyboard open for the View in msg.obj, then refreshes SendMessageView's send
 * buttons.
 */
package com.belsatra.weixiao6351.view.customview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class SendMessageInputHandler extends Handler {

    final SendMessageView sendMessageView;

    SendMessageInputHandler(SendMessageView sendMessageView) {
        super();
        this.sendMessageView = sendMessageView;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        // An obj that is not a View makes this cast throw ClassCastException.
        View editText = (View) msg.obj;
        InputMethodManager manager = (InputMethodManager) this.sendMessageView.activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }
        this.sendMessageView.updateSendButtons();
    }

}
