/*
 * Failure half of a BureauController department request: the error is dropped and null is
 * delivered, which DepartmentResponseListener also sends for a null body.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class DepartmentErrorListener implements ErrorListener {
	final BureauController controller;
	final ResultCallback callback;

	DepartmentErrorListener(BureauController controller, ResultCallback callback) {
		this.controller = controller;
		this.callback = callback;
	}

	@Override
    public final void onErrorResponse(VolleyError arg0) {
        BureauController.deliverResult(callback, null);
    }
}
