/*
 * Handles the reply to saving the chosen subjects and first dismisses the activity's dialog. On
 * success it stores activity.selectedCourses in PreferenceStore, toasts the server message and
 * closes the activity. A failure only toasts the message, and a null reply shows the network
 * error.
 */
package com.belsatra.weixiao6351.view.activity.me;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

/**
 * Description: 保存学科结果回调
 */

final class SaveResultCallback implements ResultCallback {

    final SetSubjectClickListener owner;

    SaveResultCallback(SetSubjectClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object result) {
        owner.activity.dialog.dismiss();
        if (result != null) {
            ResultEntity entity = (ResultEntity) result;
            if (entity.isResult()) {
                // The courses are stored locally only after the server confirms, so the saved
                // preference follows what the server accepted.
                PreferenceStore.getInstance().setSchoolCourse(owner.activity.selectedCourses);
                ToastUtils.showToast(entity.getMessage());
                owner.activity.finish();
            } else {
                ToastUtils.showToast(entity.getMessage());
            }
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
