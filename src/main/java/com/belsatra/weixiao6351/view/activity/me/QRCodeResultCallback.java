package com.belsatra.weixiao6351.view.activity.me;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.QRCodeEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class QRCodeResultCallback implements ResultCallback {
    final MyQRCodeActivity activity;

    QRCodeResultCallback(MyQRCodeActivity activity) {
        this.activity = activity;
    }

    /**
     * A ResultEntity shows its message and stops the spinner. A QRCodeEntity passes its code to
     * createQRCode and leaves the spinner up. Anything else, including null, shows the network
     * error.
     */
    @Override
    public final void onResult(Object resultObj) {
        if (resultObj instanceof ResultEntity) {
            activity.loadingLayout.setVisibility(View.GONE);
            ToastUtils.showToast(((ResultEntity) resultObj).getMessage());
        } else if (resultObj instanceof QRCodeEntity) {
            QRCodeEntity obj = (QRCodeEntity) resultObj;
            MyQRCodeActivity.createQRCode(activity, obj.code);
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
            activity.loadingLayout.setVisibility(View.GONE);
        }
    }
}
