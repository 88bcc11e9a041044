/*
 * Failure half of requestQuestionList: the VolleyError is ignored and the callback receives null,
 * which QuestionListResponseListener also sends for a null body.
 */
package com.belsatra.weixiao6351.controller.eduin;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class QuestionListErrorListener implements ErrorListener {
    final EduinManager controller;
    final ResultCallback callback;

    QuestionListErrorListener(EduinManager controller, ResultCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

	@Override
    public final void onErrorResponse(VolleyError arg0) {
        EduinManager.deliverResult(callback, null);
    }
}
