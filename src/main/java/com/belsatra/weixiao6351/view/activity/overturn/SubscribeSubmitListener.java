/*
 * Validates the subscribe form and sends it. The checks run in order: phone present, phone valid
 * by RegisterActivity.isValidPhone, reason present. The first check that fails shows its toast and
 * stops. Only when all pass is the loading layout shown and the request sent with school, grade,
 * course, phone and reason.
 */
package com.belsatra.weixiao6351.view.activity.overturn;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.OverturnController;
import com.belsatra.weixiao6351.view.activity.login.RegisterActivity;

final class SubscribeSubmitListener implements View.OnClickListener {
    final SubscribeCourseActivity activity;

    SubscribeSubmitListener(SubscribeCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String phone = String.valueOf(activity.contactEdit.getText());
        String reason = String.valueOf(activity.reasonEdit.getText());

        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showToast(activity.getString(R.string.tip_please_input_phone));
        } else if (!RegisterActivity.isValidPhone(phone)) {
            ToastUtils.showToast(activity.getString(R.string.tip_please_input_ok_phone));
        } else if (StringUtils.isEmpty(reason)) {
            ToastUtils.showToast(activity.getString(R.string.tip_commit));
        } else {
            activity.loadingLayout.setVisibility(View.VISIBLE);
            // The loading layout shown above is hidden by SubscribeResultCallback when the answer
            // arrives.
            OverturnController.getInstance().loadNoticeList(activity.schoolId, activity.gradeId,
                    activity.course, phone, reason, new SubscribeResultCallback(this));
        }
    }
}
