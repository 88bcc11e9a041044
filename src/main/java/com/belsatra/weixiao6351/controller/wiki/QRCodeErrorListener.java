/*
 * Error callback for QRCodeController.queryQRCode: a failed request reaches the caller as a null
 * result through controller.deliverResult, the same null that a null response produces.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

final class QRCodeErrorListener implements com.belsatra.weixiao6351.controller.volley.ErrorListener {
    final QRCodeController controller;
    final ResultCallback callback;

    QRCodeErrorListener(QRCodeController controller, ResultCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(com.belsatra.weixiao6351.controller.volley.VolleyError err) {
        controller.deliverResult(callback, null);
    }

}
