/*
 * Error half of the listener pair that OverturnController.loadGrades creates. On a failed grade
 * request it delivers null, the same value GradeListResponseListener sends for an empty message.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;

final class GradeErrorListener implements ErrorListener {
    final OverturnController controller;
    final ResultCallback callback;

    GradeErrorListener(OverturnController controller, ResultCallback callback) {
        super();
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        controller.deliverResult(callback, null);
    }
}
