/*
 * Returns the classes selected on the privilege screen to the calling screen as its result.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ClassEntity;

import java.util.ArrayList;

final class SaveClassesClickListener implements View.OnClickListener {

    final CirclePrivilegeClassesActivity activity;
    SaveClassesClickListener(CirclePrivilegeClassesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ArrayList<ClassEntity> selectedClasses = activity.classAdapter.getSelectedClasses();
        // At least one class is required. With a selection, the list goes back under the classes
        // extra with RESULT_OK and the screen closes. An empty or null selection shows a prompt
        // toast and keeps the screen open.
        if (selectedClasses != null && !selectedClasses.isEmpty()) {
            Intent intent = new Intent();
            intent.putExtra("classes", selectedClasses);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            ToastUtils.showToast(R.string.please_choose_classes);
        }
    }
}
