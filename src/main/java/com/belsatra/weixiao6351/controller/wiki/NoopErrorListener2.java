/*
 * Error listener that accepts a VolleyError and does nothing with it, so a failed request produces
 * no callback or result at all.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.volley.ErrorListener;
import com.belsatra.weixiao6351.controller.volley.VolleyError;

final class NoopErrorListener2 implements ErrorListener {

	final GrowthController controller;

	NoopErrorListener2(GrowthController controller) {
		this.controller = controller;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		// errors are ignored
	}
}
