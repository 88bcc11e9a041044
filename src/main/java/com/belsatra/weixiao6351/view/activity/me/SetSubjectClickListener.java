/*
 * Submits the subjects chosen in SetSubjectActivity. It does nothing until subjects has loaded and
 * prompts when nothing is selected; otherwise it shows a loading dialog and sends the selected ids
 * through AccountController.loadByType with a SaveResultCallback.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.view.View;

import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.AccountController;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

final class SetSubjectClickListener implements View.OnClickListener {
    final SetSubjectActivity activity;

    SetSubjectClickListener(SetSubjectActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View paramView) {
        if (this.activity.subjects != null) {
            // An empty string from buildSelectedIds means no subject is selected.
            if (SetSubjectActivity.buildSelectedIds(this.activity).equals("")) {
                ToastUtils.showToast("您还没有选择学科");
            } else {
                if (this.activity.dialog == null) {
                    this.activity.dialog = CustomDialogs.createLoadingDialog(this.activity);
                }
                this.activity.dialog.show();
                AccountController.getInstance().loadByType(SetSubjectActivity.buildSelectedIds(this.activity), new SaveResultCallback(this));
            }
        }
    }
}
