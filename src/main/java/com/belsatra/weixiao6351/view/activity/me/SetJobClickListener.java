/*
 * Submits the title chosen in SetJobActivity. With none selected it shows a prompt; otherwise it
 * shows a loading dialog and sends the title id through AccountController.loadById with a
 * SetJobSaveCallback, which uses this listener to reach the activity.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.view.View;

import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.AccountController;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

final class SetJobClickListener implements View.OnClickListener {
    final SetJobActivity activity;

    SetJobClickListener(SetJobActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View paramView) {
        if (this.activity.selectedTitle == null) {
            ToastUtils.showToast("您还没有选择职务");
        } else {
            // The dialog is created on first use and reused by later clicks.
            if (this.activity.dialog == null) {
                this.activity.dialog = CustomDialogs.createLoadingDialog(this.activity);
            }
            this.activity.dialog.show();
            AccountController.getInstance().loadById(this.activity.selectedTitle.id, new SetJobSaveCallback(this));
        }
    }
}
