/*
 * Error side of the radio-history request: any network failure reaches the caller's callback as a
 * null result, so null is how the caller learns the request failed.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class RadioHistoryErrorCallback implements ErrorListener {

    final SchoolRadioApi api;
    final ResultCallback callback;

    RadioHistoryErrorCallback(SchoolRadioApi schoolradioapi, ResultCallback resultcallback) {
        this.api = schoolradioapi;
        this.callback = resultcallback;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyerror) {
        SchoolRadioApi.deliverResult(callback, null);
    }
}
