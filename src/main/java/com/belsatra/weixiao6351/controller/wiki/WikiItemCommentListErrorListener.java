/*
 * Reports a failed comment list request to the stored callback as a null result; the VolleyError
 * is not examined, so no error details pass on.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class WikiItemCommentListErrorListener implements ErrorListener {
    final ResultCallback listener;

    /**
     * The controller argument is accepted but not stored.
     */
    WikiItemCommentListErrorListener(WikiController wikiApi, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        WikiController.deliverResult(listener, null);
    }
}
