/*
 * Touch listener that hides the face panel on any touch and returns false, so the touched view
 * still receives and handles the event normally.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.view.MotionEvent;
import android.view.View;

final class TouchHideKeyboardListener implements View.OnTouchListener {

    private final CircleUpdateStatusActivity activity;

    TouchHideKeyboardListener(CircleUpdateStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        activity.hideFacePanel();
        return false;
    }
}
