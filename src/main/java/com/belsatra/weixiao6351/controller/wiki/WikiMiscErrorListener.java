/*
 * Passes null to the stored callback for any request failure and drops the VolleyError, so callers
 * cannot distinguish one failure cause from another.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class WikiMiscErrorListener implements ErrorListener {
    final ResultCallback listener;

    /**
     * The controller argument is accepted but not stored.
     */
    WikiMiscErrorListener(WikiController wikiApi, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        WikiController.deliverResult(listener, null);
    }

}
