/*
 * Formats and classifies times against the device's local calendar. Day boundaries are midnights
 * computed at call time.
 */
package com.belsatra.weixiao6351.controller.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times are in milliseconds.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * Today "HH:mm", yesterday "昨天 HH:mm", earlier this year "MM-dd HH:mm", before that
     * "yyyy-MM-dd".
     */
    public static String formatTime(long time) {
        Date date = new Date(time);
        // The order matters: today, then yesterday, then this year. A time at 23:30 yesterday
        // gives "昨天 23:30", and one from January of last year gives "2023-01-05" style.
        if (isToday(date)) {
            return format("HH:mm", time);
        }
        if (isYesterday(date)) {
            return format("昨天 HH:mm", time);
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            return format("MM-dd HH:mm", time);
        }
        return format("yyyy-MM-dd", time);
    }

    public static String formatDate(long time) {
        return format("yyyy-MM-dd", time);
    }

    public static String formatDateTime(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    public static boolean isToday(Date date) {
        // This is the half-open range from today's midnight up to, but not including, tomorrow's
        // midnight; isYesterday uses the same form one day back.
        return !date.before(startOfDay(0)) && date.before(startOfDay(1));
    }

    public static boolean isYesterday(Date date) {
        return !date.before(startOfDay(-1)) && date.before(startOfDay(0));
    }

    public static boolean isBeforeYesterday(Date date) {
        return date.before(startOfDay(-1));
    }

    private static String format(String pattern, long time) {
        // A new formatter is made for each call, because SimpleDateFormat holds state and is not
        // thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    // Midnight starting the day that is days away from today.
    private static Date startOfDay(int days) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // The days are added after the clock fields are cleared, and the month rolls over:
        // startOfDay(-1) on 1 March gives the last day of February at 00:00.
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }
}
