/*
 * Shows the outcome of a subscribe request sent by SubscribeSubmitListener, whose activity it
 * reaches through parent. A successful result opens a dialog that can't be cancelled, so the
 * finish button and its FinishDialogListener are the only way on. A failed result shows the server
 * message as a toast.
 */
package com.belsatra.weixiao6351.view.activity.overturn;

import android.app.Dialog;
import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

final class SubscribeResultCallback implements ResultCallback {
    final SubscribeSubmitListener parent;

    SubscribeResultCallback(SubscribeSubmitListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onResult(Object entity) {
        // The loading layout, shown when the request was sent, is hidden first for every outcome.
        parent.activity.loadingLayout.setVisibility(View.GONE);
        if (entity == null) {
            ToastUtils.showToast(R.string.network_or_server_error);
        } else {
            // Any non-null answer is cast to ResultEntity, whose isResult flag picks success or
            // failure.
            ResultEntity result = (ResultEntity) entity;

            if (result.isResult()) {
                Dialog dialog = CustomDialogs.createCommonDialog(
                        parent.activity,
                        result.getMessage(),
                        parent.activity.getString(R.string.finish), null,
                        new FinishDialogListener(this));
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            } else {
                ToastUtils.showToast(result.getMessage());
            }
        }
    }
}
