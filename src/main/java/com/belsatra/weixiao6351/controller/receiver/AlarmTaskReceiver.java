/*
 * A manifest-level receiver for the alarm intents. It starts the report upload and does nothing
 * more on the receiving thread.
 */
package com.belsatra.weixiao6351.controller.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belsatra.weixiao6351.analytics.UsageReporter;

/**
 * Receives the alarms AlarmScheduler sets. REPORT_ACTION sends the kept usage reports to the log
 * server on the report thread.
 */
public class AlarmTaskReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The constant is the receiver of equals, so a null action is safe and any other action is
        // ignored.
        if ("REPORT_ACTION".equals(intent.getAction())) {
            UsageReporter.getInstance().startUploadThread();
        }
    }
}
