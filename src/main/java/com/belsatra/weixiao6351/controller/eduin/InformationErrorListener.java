/*
 * Failure half of requestInformation: the error is dropped and the callback gets null, while the
 * cached webViewEntities list in EduinManager is left as it was.
 */
package com.belsatra.weixiao6351.controller.eduin;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

/**
 * 督导信息页面列表请求失败
 */
final class InformationErrorListener implements ErrorListener {
	final EduinManager controller;
	final ResultCallback callback;

	InformationErrorListener(EduinManager controller, ResultCallback callback) {
		this.controller = controller;
		this.callback = callback;
	}

	@Override
    public final void onErrorResponse(VolleyError arg0) {
        EduinManager.deliverResult(callback, null);
    }
}
