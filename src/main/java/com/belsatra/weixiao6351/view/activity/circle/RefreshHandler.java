/*
 * Handler that, for every dispatched message whatever its what value, runs the normal dispatch and
 * then calls sendStatus on the status editor.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.os.Handler;
import android.os.Message;

final class RefreshHandler extends Handler {

    private final CircleUpdateStatusActivity activity;

    RefreshHandler(CircleUpdateStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        activity.sendStatus();
    }
}
