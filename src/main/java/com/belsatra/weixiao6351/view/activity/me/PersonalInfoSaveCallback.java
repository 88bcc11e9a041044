/*
 * Handles the server reply to a birthday save. It dismisses the loading dialog on every path,
 * shows a network error on null, and shows the server message on failure; any non-null reply is
 * cast to ResultEntity. On success it reports 11003 and stores resultCode as the birthday year,
 * with the activity's birthMonth and birthDay as month and day. It then refreshes the list adapter
 * and shows the message.
 */
package com.belsatra.weixiao6351.view.activity.me;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class PersonalInfoSaveCallback implements ResultCallback {
    final PersonalInfoActivity activity;
    final int resultCode;

    PersonalInfoSaveCallback(PersonalInfoActivity activity, int resultCode) {
        this.activity = activity;
        this.resultCode = resultCode;
    }

    @Override
    public final void onResult(Object obj) {
        activity.loadingDialog.dismiss();
        if (obj != null) {
            ResultEntity result = (ResultEntity) obj;
            if (!result.isResult()) {
                ToastUtils.showToast(result.getMessage());
            } else {
                UsageReporter.getInstance().report(11003);
                // The year comes from the constructor argument, not from activity.birthYear.
                PreferenceStore.getInstance().setBirthdayYear(resultCode);
                PreferenceStore.getInstance().setBirthdayMonth(activity.birthMonth);
                PreferenceStore.getInstance().setBirthdayDay(activity.birthDay);
                activity.adapter.notifyDataSetChanged();
                ToastUtils.showToast(result.getMessage());
            }
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
