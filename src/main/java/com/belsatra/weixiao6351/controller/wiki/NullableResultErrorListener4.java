/*
 * Reports request failure to the stored ResultCallback as a null result, handed over by
 * AccountController.deliverResult, so the waiting caller is still answered.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class NullableResultErrorListener4 implements ErrorListener {
    private final ResultCallback callback;

    NullableResultErrorListener4(AccountController accountController, ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Nothing from the VolleyError is kept; the callback only learns that the request failed.
        AccountController.deliverResult(this.callback, null);
    }
}
