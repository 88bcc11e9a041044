/*
 * Failure half of the BureauController request answered by ProvinceResponseListener: the
 * VolleyError is ignored and the callback receives null.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class ProvinceErrorListener implements ErrorListener {
	final BureauController controller;
	final ResultCallback callback;

	ProvinceErrorListener(BureauController controller, ResultCallback callback) {
		this.controller = controller;
		this.callback = callback;
	}

	@Override
    public final void onErrorResponse(VolleyError arg0) {
        BureauController.deliverResult(callback, null);
    }
}
