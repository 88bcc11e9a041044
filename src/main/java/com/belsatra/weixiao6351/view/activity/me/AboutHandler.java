/*
 * Routes messages posted to it onto AboutActivity: what 1 calls refreshUpdateIcon, and every other
 * value is dropped. All handling sits in dispatchMessage, so handleMessage and posted Runnables
 * never run.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.os.Handler;
import android.os.Message;

final class AboutHandler extends Handler {
    final AboutActivity activity;

    AboutHandler(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void dispatchMessage(Message message) {
        switch (message.what) {
            case 1:
                activity.refreshUpdateIcon();
                break;
            default:
                break;
        }
    }
}
