/*
 * Opens a titled confirmation dialog on click that asks whether to remove this footprint entry.
 * The dialog's listener is given this object so it can run the removal.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.app.Dialog;
import android.view.View;

import com.belsatra.weixiao6351.view.customview.CustomDialogs;

final class DeleteTrackClickListener implements View.OnClickListener {

    final CircleDetailActivity activity;
    DeleteTrackClickListener(CircleDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Dialog dialog = CustomDialogs.createCommonDialogWithTitle(activity, "提示",
                "移除这条足迹？", "移除", "取消", new DeleteTrackConfirmListener(this));
        dialog.show();
    }
}
