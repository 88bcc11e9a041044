/*
 * Converts every failed request into a null result for the stored callback, without inspecting the
 * VolleyError.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class WikiResultErrorListener2 implements ErrorListener {
    final ResultCallback listener;

    /**
     * The controller argument is accepted but not stored; only the callback is needed to report
     * failure.
     */
    WikiResultErrorListener2(WikiController wikiApi, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        WikiController.deliverResult(listener, null);
    }
}
