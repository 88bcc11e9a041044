/*
 * Receives a failed school type request and takes no action, so the stored school type stays as it
 * was.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class SchoolTypeErrorListener2 implements ErrorListener {
    SchoolTypeErrorListener2(AccountController accountController) {
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
    }
}
