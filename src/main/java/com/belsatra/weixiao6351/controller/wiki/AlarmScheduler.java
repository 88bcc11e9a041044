/*
 * Schedules and cancels inexact repeating wakeup alarms that broadcast to AlarmTaskReceiver, one
 * alarm per action string. Both static methods build the same kind of PendingIntent: same receiver
 * class, the given action, and request code 1020. Because the request code is fixed, the action
 * alone tells alarms apart, and cancelAlarm finds exactly what scheduleRepeating registered for
 * that action. The singleton only carries a default interval chosen from AppConfig.testMode, which
 * callers may pass to scheduleRepeating.
 */
package com.belsatra.weixiao6351.controller.wiki;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.controller.receiver.AlarmTaskReceiver;

public class AlarmScheduler {
    // 闹钟间隔，测试模式下更短
    public long interval;
    private static AlarmScheduler instance = null;

    private AlarmScheduler() {
        if (AppConfig.testMode) {
            // Test mode gives 5 * 60 * 1000 = 300000 ms (5 minutes); the normal branch gives 5 *
            // 60 * 60 * 1000 = 18000000 ms (5 hours). The cast to long comes first, so the product
            // is computed in long arithmetic.
            interval = (long) 5 * 60 * 1000;
        } else {
            interval = (long) 5 * 60 * 60 * 1000;
        }
    }

    public static AlarmScheduler getInstance() {
        if (instance == null) {
            synchronized (AlarmScheduler.class) {
                // The second check inside the lock stops a thread that waited on the lock from
                // building another instance after the first thread finished.
                if (instance == null) {
                    instance = new AlarmScheduler();
                }
            }
        }

        return instance;
    }

    public static void cancelAlarm(String action) {
        // 取消该 action 对应的闹钟
        Intent intent = new Intent();
        intent.setClass(MainApplication.getAppContext(), AlarmTaskReceiver.class);
        intent.setAction(action);
        // The action, receiver class and request code must match the scheduling call, or
        // AlarmManager.cancel will not find the alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(MainApplication.getAppContext(), 1020, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) MainApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }

    public static void scheduleRepeating(String action, long interval) {
        // 开启按间隔重复的闹钟
        Intent intent = new Intent();
        intent.setClass(MainApplication.getAppContext(), AlarmTaskReceiver.class);
        intent.setAction(action);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(MainApplication.getAppContext(), 1020,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) MainApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME_WAKEUP counts from boot and can wake the device. With interval 300000
        // the first firing is about 5 minutes from now, then roughly every 5 minutes, as the
        // system may shift inexact alarms. Scheduling the same action again replaces the earlier
        // alarm, because the PendingIntent is equal.
        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + interval, interval, pendingIntent);

    }
}
