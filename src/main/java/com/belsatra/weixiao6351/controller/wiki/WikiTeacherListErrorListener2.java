/*
 * Turns any failed teacher list request into a null result for the stored callback; the
 * VolleyError is ignored, so no cause is reported.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class WikiTeacherListErrorListener2 implements ErrorListener{
    final ResultCallback listener;
    /**
     * The controller argument is accepted but not stored.
     */
    WikiTeacherListErrorListener2(WikiController wikiApi, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        WikiController.deliverResult(listener, null);
    }
}
