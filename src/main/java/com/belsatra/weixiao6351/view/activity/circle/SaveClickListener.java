/*
 * Handles the save button of the circle settings screen and picks an action by fromType: 0 saves
 * the privilege, 2 saves the default privilege, and 1 returns the choice to the caller.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.app.Dialog;
import android.view.View;

import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

final class SaveClickListener implements View.OnClickListener {

    private final CircleSettingActivity activity;

    SaveClickListener(CircleSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Outside fromType 2, privilege 16 needs at least one class name. Otherwise a dialog says
        // to choose a class or join one first, and nothing is saved.
        if (activity.fromType != 2 && activity.privilege == 16 && StringUtils.isEmpty(activity.classNames)) {
            Dialog dialog = CustomDialogs.createCommonDialog(activity, "至少选择一个班级。\n如果没有班级，请先加入一个班级。", "确定", null, new DismissClickListener(this));
            dialog.show();
        } else if (activity.fromType == 0) {
            activity.savePrivilege();
        } else if (activity.fromType == 2) {
            activity.saveDefaultPrivilege();
        } else if (activity.fromType == 1) {
            activity.finishWithResult();
        }
    }
}
