/*
 * Opens a two-button confirmation dialog on click that asks whether to block this post. The
 * dialog's listener is given this object so it can reach the detail activity.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.app.Dialog;
import android.view.View;

import com.belsatra.weixiao6351.view.customview.CustomDialogs;

final class BlockPostClickListener implements View.OnClickListener {

    final CircleDetailActivity activity;
    BlockPostClickListener(CircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = CustomDialogs.createCommonDialog(activity, "屏蔽这条动态?", "屏蔽", "取消",
                new BlockPostConfirmListener(this));
        dialog.show();
    }
}
