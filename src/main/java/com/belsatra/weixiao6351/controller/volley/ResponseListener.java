package com.belsatra.weixiao6351.controller.volley;

import com.android.volley.Response;

/**
 * Hears the answer of a request (Volley's Response.Listener under the app's name).
 */
public interface ResponseListener<T> extends Response.Listener<T> {
}
