/*
 * Handles the school QR code lookup result for SchoolQRCodeActivity and tells three kinds of reply
 * apart by their type. A ResultEntity carries a server message, which is shown. A
 * SchoolQRCodeEntity is stored, and drawing the QR code begins. Anything else is treated as a
 * network or server error.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.SchoolQRCodeEntity;

final class SchoolQRCodeCallback implements ResultCallback {
    final SchoolQRCodeActivity activity;

    SchoolQRCodeCallback(SchoolQRCodeActivity activity) {
        this.activity = activity;
    }

    public final void onResult(Object object) {
        if (object instanceof ResultEntity) {
            this.activity.loadingLayout.setVisibility(View.GONE);
            ToastUtils.showToast(((ResultEntity) object).getMessage());
            return;
        }
        if ((object instanceof SchoolQRCodeEntity)) {
            // schoolEntity must be set before createQRCode, because the QR generator reads its url.
            // The loading layout stays visible until drawing finishes.
            this.activity.schoolEntity = ((SchoolQRCodeEntity) object);
            SchoolQRCodeActivity.createQRCode(this.activity);
            return;
        }

        // A null result fails both instanceof tests and lands here, as does any unexpected type,
        // and both hide the loading layout.
        ToastUtils.showToast(R.string.network_or_server_error);
        this.activity.loadingLayout.setVisibility(View.GONE);
    }
}
