/*
 * Reports a failed school list request to the stored callback as a null result, ignoring the
 * VolleyError so its details are lost.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class WikiSchoolListErrorListener implements ErrorListener{
    final ResultCallback listener;
    /**
     * The controller argument is accepted but not stored.
     */
    WikiSchoolListErrorListener(WikiController wikiApi, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        WikiController.deliverResult(listener, null);
    }
    
}
