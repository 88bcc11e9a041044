/*
 * Failure half of requestProfile: the VolleyError is ignored and the callback gets null, which is
 * also what ProfileResponseListener sends for a null body.
 */
package com.belsatra.weixiao6351.controller.eduin;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class ProfileErrorListener implements ErrorListener {
    final EduinManager controller;
    final ResultCallback callback;

    ProfileErrorListener(EduinManager controller, ResultCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

	@Override
    public final void onErrorResponse(VolleyError arg0) {
        EduinManager.deliverResult(callback, null);
    }
}
