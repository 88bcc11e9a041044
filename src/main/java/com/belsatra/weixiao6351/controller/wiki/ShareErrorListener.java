/*
 * Any network failure of a share request reaches the stored callback as null via
 * NewsActionController.deliverResult. This is the same value ShareSuccessListener sends when
 * decoding its province list throws.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;

final class ShareErrorListener implements ErrorListener {
    final NewsActionController controller;
    final ResultCallback callback;

    ShareErrorListener(NewsActionController controller, ResultCallback callback) {
        super();
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        controller.deliverResult(callback, null);
    }
}
