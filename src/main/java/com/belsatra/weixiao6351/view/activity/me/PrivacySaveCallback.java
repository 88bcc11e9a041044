/*
 * Handles the reply to a privacy update. It dismisses the loading dialog. Only on success does it
 * report usage, write the chosen value into the field's friend property and refresh the adapter,
 * so the list shows the new setting.
 */
package com.belsatra.weixiao6351.view.activity.me;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.UserProfileFieldEntity;

final class PrivacySaveCallback implements ResultCallback {
    final MyPrivacySettingActivity activity;
    final UserProfileFieldEntity entity;
    final int privacyValue;

    PrivacySaveCallback(MyPrivacySettingActivity activity, UserProfileFieldEntity entity, int privacyValue) {
        this.activity = activity;
        this.entity = entity;
        this.privacyValue = privacyValue;
    }

    @Override
    public final void onResult(Object result) {
        activity.loadingDialog.dismiss();
        // Anything other than a ResultEntity, including null, is shown as a network or server
        // error.
        if (result != null && (result instanceof ResultEntity)) {
            ResultEntity resultEntity = (ResultEntity) result;
            if (resultEntity.isResult()) {
                UsageReporter.getInstance();
                UsageReporter.report(11011);
                entity.friend = privacyValue;
                activity.adapter.notifyDataSetChanged();
            }
            // The server message is shown on both success and failure; on failure the entity keeps
            // its old value.
            ToastUtils.showToast(resultEntity.getMessage());
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }

    }
}
