/*
 * Thin wrappers over android.util.Log for debug, info and error output.
 */
package com.belsatra.weixiao6351.controller.utils;

import android.util.Log;

/**
 * Log output under a tag.
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void d(String tag, String msg) {
        // String.valueOf makes a null msg log as the text "null".
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
