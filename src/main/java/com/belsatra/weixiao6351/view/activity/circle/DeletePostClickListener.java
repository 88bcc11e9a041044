/*
 * Opens a confirmation dialog on click that asks whether to delete this post, with delete and
 * cancel buttons. The dialog's listener is given this object so it can reach the detail activity.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.app.Dialog;
import android.view.View;

import com.belsatra.weixiao6351.view.customview.CustomDialogs;

final class DeletePostClickListener implements View.OnClickListener {

    final CircleDetailActivity activity;

    DeletePostClickListener(CircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = CustomDialogs.createCommonDialog(activity, "删除这条动态?", "删除", "取消",
                new DeletePostConfirmListener(this));
        dialog.show();
    }
}
