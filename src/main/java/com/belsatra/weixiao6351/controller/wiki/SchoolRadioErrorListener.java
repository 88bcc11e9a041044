/*
 * Reports a failed school radio request to the stored ResultCallback as a null result, so the
 * caller is answered and treats null as failure.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class SchoolRadioErrorListener implements ErrorListener {
    private final ResultCallback callback;

    SchoolRadioErrorListener(SchoolRadioApi schoolRadioApi, ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The VolleyError is dropped; only null goes on through SchoolRadioApi.deliverResult.
        SchoolRadioApi.deliverResult(this.callback, null);
    }
}
