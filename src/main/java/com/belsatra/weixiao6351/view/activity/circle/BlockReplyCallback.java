/*
 * Handles the server reply after a reply is blocked in CircleDetailActivity. onResult dismisses
 * the progress dialog first. On a ResultEntity with a true result it marks the detail as changed
 * and reloads comments from page 0. The server message is toasted either way, and any other result
 * type, null included, shows the network error.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.app.Dialog;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

/**
 * Result of blocking one reply from the detail screen. The reply id is not kept here, so a
 * success reloads the comments from the first page.
 */
final class BlockReplyCallback implements ResultCallback {

    final CircleDetailActivity activity;
    final Dialog dialog;

    BlockReplyCallback(CircleDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onResult(Object result) {
        // Dismissed before any checks, so the dialog closes on every outcome.
        dialog.dismiss();
        if (result instanceof ResultEntity) {
            ResultEntity entity = (ResultEntity) result;
            if (entity.isResult()) {
                activity.markChanged();
                // Page 0 is requested because the list cannot drop the single blocked row.
                activity.loadComments(0);
            }
            ToastUtils.showToast(entity.getMessage());
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
