/*
 * Reports a failed subject list request to the stored ResultCallback as a null result, so the
 * caller is answered even on failure.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class SubjectListErrorListener implements ErrorListener {
    private final ResultCallback callback;

    SubjectListErrorListener(AccountController accountController, ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The VolleyError is not passed on; null is the only failure signal.
        AccountController.deliverResult(this.callback, null);
    }
}
