/*
 * Reports any failed shop order request to the stored callback as a null result; the VolleyError
 * is not read, so callers get no failure details.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class WikiShopOrderActivityErrorListener implements ErrorListener {
    final ResultCallback listener;

    /**
     * The controller argument is accepted but not stored.
     */
    WikiShopOrderActivityErrorListener(WikiController wikiApi, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        WikiController.deliverResult(listener, null);
    }

}
