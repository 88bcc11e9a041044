/*
 * On every touch of the view it is attached to, closes the face and icon panels, shows the text
 * input and refreshes the buttons.
 */
package com.belsatra.weixiao6351.view.customview;

import android.view.MotionEvent;
import android.view.View;

final class SendViewTouchListener implements View.OnTouchListener {
    final SendView sendView;

    SendViewTouchListener(SendView view) {
        this.sendView = view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        this.sendView.hideFace();
        this.sendView.hideIcons();
        this.sendView.showTextInput();
        this.sendView.updateButtons();
        // Returning false leaves the event unconsumed, so the view still handles the touch itself.
        return false;
    }
}
