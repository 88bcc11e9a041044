/*
 * Lets app listeners take one error type: JsonRequest and NetworkImageView wrap Volley's failures
 * with the second constructor, keeping the original error as the cause.
 */
package com.belsatra.weixiao6351.controller.volley;

/**
 * The failure that an ErrorListener hears of: Volley's error under the app's name. A failure of
 * the served queue is handed on with its message and with the served error as its cause.
 */
public class VolleyError extends com.android.volley.VolleyError {

    public VolleyError(String message) {
        super(message);
    }

    public VolleyError(com.android.volley.VolleyError error) {
        super(error.getMessage(), error);
    }
}
