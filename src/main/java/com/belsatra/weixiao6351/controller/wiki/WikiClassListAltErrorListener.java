/*
 * Reports a failed class list request to the stored callback as a null result, ignoring the
 * VolleyError, so the cause of the failure is lost.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class WikiClassListAltErrorListener implements ErrorListener{
    final ResultCallback listener;

    /**
     * The controller argument is accepted but not stored.
     */
    WikiClassListAltErrorListener(WikiController wikiApi, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        WikiController.deliverResult(listener, null);
    }
    

}
