/*
 * Hands a null result to the stored callback whenever the request fails; the VolleyError is
 * discarded, so no error detail is passed on.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class WikiResultThirdErrorListener implements ErrorListener {
    final ResultCallback listener;

    WikiResultThirdErrorListener(WikiController wikiApi, ResultCallback listener) {
        // The controller argument is accepted but not stored.
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        WikiController.deliverResult(listener, null);
    }

}
