/*
 * Gives debug logging a name of the app's own.
 */
package com.belsatra.weixiao6351.controller.volley;

/**
 * Volley's log under the app's names.
 */
public class VolleyLog extends com.android.volley.VolleyLog {

    /**
     * Forwards to Volley's d, which prints only while VolleyLog.DEBUG is set.
     */
    public static void debug(String format, Object... args) {
        d(format, args);
    }
}
