/*
 * Error side of a request: JsonRequest hands its failures here wrapped in the app's VolleyError.
 */
package com.belsatra.weixiao6351.controller.volley;

/**
 * Hears the failure of a request: no answer, a timeout, or an answer that could not be parsed.
 */
public interface ErrorListener {

    void onErrorResponse(VolleyError error);
}
