/*
 * Reacts to the class-limited privilege choice on the settings screen. It either falls back to
 * privilege 16 with no classes, warns when no classes are loaded, or opens
 * CirclePrivilegeClassesActivity with the current and available classes.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;

final class ClassPickClickListener implements View.OnClickListener {

    private final CircleSettingActivity activity;

    ClassPickClickListener(CircleSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // When fromType is 2 or the user is not a teacher, no picker opens; selectedClasses is
        // cleared so the shown text matches privilege 16 without classes.
        if (activity.fromType == 2 || !AppNavigator.isTeacherRole()) {
            activity.selectedClasses = null;
            activity.privilege = 16;
            activity.updatePrivilegeText();
            return;
        }

        // An empty or null myClassList means ClassListLoadCallback has not supplied classes, so
        // the radio group is reset with restorePrivilegeRadio after the toast.
        if (activity.myClassList == null || activity.myClassList.isEmpty()) {
            ToastUtils.showToast(R.string.tip_please_add_class);
            activity.restorePrivilegeRadio();
            return;
        }

        Intent intent = new Intent(activity, CirclePrivilegeClassesActivity.class);
        // The earlier selection and classTag 1 are sent only when classes were already chosen. The
        // result returns under request code 0.
        if (activity.selectedClasses != null) {
            intent.putExtra("classes", activity.selectedClasses);
            intent.putExtra("classTag", 1);
        }
        intent.putExtra("myClasses", activity.myClassList);
        activity.startActivityForResult(intent, 0);
    }
}
