/*
 * Routes radio broadcasts to RadioNotificationManager. Most playback actions redraw the radio
 * notification, the cancel action removes it, and the CHANGE action from the notification's button
 * toggles playback. The init and seek-bar actions do nothing.
 */
package com.belsatra.weixiao6351.controller.wiki;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class NotificationActionReceiver extends BroadcastReceiver {

    final RadioNotificationManager manager;

    private NotificationActionReceiver(RadioNotificationManager radionotificationmanager) {
        this.manager = radionotificationmanager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // INIT_RADIO_OVER skips every branch and is ignored, as SEEKBAR_RADIO is below.
        if (!action.equals("INIT_RADIO_OVER")) {
            if (action.equals("PLAY_RADIO"))
                this.manager.showRadioNotification();
            else
            if (action.equals("PAUSE_RADIO"))
                this.manager.showRadioNotification();
            else
            if (action.equals("PLAYING_RADIO"))
                this.manager.showRadioNotification();
            else
            if (action.equals("SEEKBAR_RADIO"))
                return;
            else
            if (action.equals("RESET_RADIO"))
                this.manager.showRadioNotification();
            else
            if (action.equals("CHANGE_RADIO"))
            {
                // A station change redraws the notification only after showRadioNotification has
                // run at least once, so it does not pop up unasked.
                if (this.manager.radioShowing)
                    this.manager.showRadioNotification();
            } else
            if (action.equals("CANCEL_RADIO_NOTIFICATION"))
                this.manager.cancelRadioNotification();
            else
            if (action.equals("CHANGE"))
                // The notification's play button plays or pauses the radio.
                RadioPlayer.getInstance().togglePlayPause();
        }
    }

    /**
     * Package-visible constructor that RadioNotificationManager calls; it delegates to the private
     * one.
     */
    NotificationActionReceiver(RadioNotificationManager radionotificationmanager, byte marker)
    {
        this(radionotificationmanager);
    }
}
