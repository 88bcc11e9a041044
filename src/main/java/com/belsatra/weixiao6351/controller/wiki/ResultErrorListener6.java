/*
 * Takes a failed request and does nothing with it; no callback is held, so the failure goes no
 * further.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class ResultErrorListener6 implements ErrorListener {
    ResultErrorListener6(AccountController accountController) {
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
    }
}
