/*
 * Handles the server reply to a block request on the detail screen. The progress dialog is closed
 * first, whatever arrives. A successful ResultEntity marks the activity changed, applies the
 * returned message to the item, rebinds the view and clears the send box input. A failed one only
 * shows its message as a toast.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.app.Dialog;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class BlockCallback implements ResultCallback {

    final CircleDetailActivity activity;
    final Dialog dialog;

    BlockCallback(CircleDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onResult(Object result) {
        dialog.dismiss();
        // Results that are not a ResultEntity leave the screen unchanged apart from the dismissed
        // dialog.
        if (result instanceof ResultEntity) {
            ResultEntity entity = (ResultEntity) result;
            if (entity.isResult()) {
                activity.markChanged();
                activity.item.blockEntity(entity.getMessage());
                activity.bindItem();
                activity.sendView.clearInput();
            } else
                ToastUtils.showToast(entity.getMessage());
        }
    }
}
