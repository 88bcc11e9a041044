/*
 * Error side of loadExamScoreList. Any VolleyError becomes a null result for the callback, the
 * same signal as a response that arrived empty.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class ExamScoreListErrorListener implements ErrorListener {
    final GrowthController controller;
    final ResultCallback callback;

    ExamScoreListErrorListener(GrowthController growthController, ResultCallback callback) {
        this.controller = growthController;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        controller.deliverResult(this.callback, null);
    }
}
