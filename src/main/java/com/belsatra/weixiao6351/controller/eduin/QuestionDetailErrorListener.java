/*
 * Failure half of the requestInteractions list request: the VolleyError is ignored and the
 * callback gets null, matching what InteractionResponseListener delivers when parsing fails.
 */
package com.belsatra.weixiao6351.controller.eduin;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class QuestionDetailErrorListener implements ErrorListener {
    final EduinManager controller;
    final ResultCallback callback;

    QuestionDetailErrorListener(EduinManager controller, ResultCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

	@Override
    public final void onErrorResponse(VolleyError arg0) {
        EduinManager.deliverResult(callback, null);
    }
}
