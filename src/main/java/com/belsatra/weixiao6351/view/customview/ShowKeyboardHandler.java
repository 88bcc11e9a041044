/*
 * Shows the soft keyboard for the View carried in msg.obj, after the message's default dispatch,
 * so the request runs on the handler's thread when the message arrives.
 */
package com.belsatra.weixiao6351.view.customview;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class ShowKeyboardHandler extends Handler {
    final SendView sendView;

    ShowKeyboardHandler(SendView view) {
        this.sendView = view;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        View focusedView = ((View)msg.obj);
        // "input_method" is Context.INPUT_METHOD_SERVICE, and flag 2 is
        // InputMethodManager.SHOW_FORCED; a null manager skips the request.
        InputMethodManager manager = ((InputMethodManager)this.sendView.activity.getSystemService("input_method"));
        if (manager != null) {
            manager.showSoftInput(focusedView, 2);
        }
    }
}
