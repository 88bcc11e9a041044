/*
 * Turns the player's local broadcasts into PlayerHandler messages so SchoolRadioActivity updates
 * its views through the handler; it is registered in onCreate for exactly these eight actions and
 * unregistered in onDestroy.
 */
package com.belsatra.weixiao6351.view.activity.radio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class RadioReceiver extends BroadcastReceiver {
    final SchoolRadioActivity activity;

    RadioReceiver(SchoolRadioActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("INIT_RADIO_OVER")) {
            this.activity.handler.sendEmptyMessage(100);
        } else if (action.equals("PLAY_RADIO")) {
            this.activity.handler.sendEmptyMessage(1);
        } else if (action.equals("PAUSE_RADIO")) {
            this.activity.handler.sendEmptyMessage(2);
        } else if (action.equals("PLAYING_RADIO")) {
            this.activity.handler.sendEmptyMessage(3);
        } else if (action.equals("SEEKBAR_RADIO")) {
            // Seek and buffer values travel as the message's obj and default to 0 when the extra
            // is missing.
            int progress = intent.getIntExtra("progress", 0);
            this.activity.handler.sendMessage(this.activity.handler.obtainMessage(4, progress));
        } else if (action.equals("RESET_RADIO")) {
            this.activity.handler.sendEmptyMessage(5);
        } else if (action.equals("BUFFER_RADIO")) {
            int percent = intent.getIntExtra("progress", 0);
            this.activity.handler.sendMessage(this.activity.handler.obtainMessage(6, percent));
        } else if (action.equals("SETERROR_RADIO")) {
            // The error flag is stored directly instead of going through the handler, and it
            // decides whether a later PLAY_RADIO starts playback or shows a toast.
            this.activity.hasError = intent.getBooleanExtra("hasError", false);
        }
    }
}
