/*
 * Handles the delete reply for the detail screen, dismissing the progress dialog first whatever
 * arrives. A successful ResultEntity marks the activity changed and removed, clears the send box's
 * voice state and finishes the activity. The message is toasted on success and on failure alike,
 * and non-ResultEntity results only close the dialog.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.app.Dialog;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class DeleteCallback implements ResultCallback {

    final CircleDetailActivity activity;
    final Dialog dialog;

    DeleteCallback(CircleDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onResult(Object result) {
        dialog.dismiss();
        if (result instanceof ResultEntity) {
            ResultEntity entity = (ResultEntity) result;
            if (entity.isResult()) {
                activity.markChanged();
                activity.markRemoved();
                activity.sendView.clearVoice();
                activity.finish();
            }
            ToastUtils.showToast(entity.getMessage());
        }
    }
}
