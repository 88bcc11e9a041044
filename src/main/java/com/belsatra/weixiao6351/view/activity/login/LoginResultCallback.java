package com.belsatra.weixiao6351.view.activity.login;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.wiki.PushController;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.dao.SettingStore;
import com.belsatra.weixiao6351.model.jentity.FullProfileEntity;
import com.belsatra.weixiao6351.model.jentity.LoginEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

/**
 * Handles the login response. Null means a network or server failure, and ResultEntity carries a
 * server message. Any other result is treated as a LoginEntity.
 */
final class LoginResultCallback implements ResultCallback {
    final LoginActivity activity;

    LoginResultCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        if (result != null) {
            if (result instanceof ResultEntity) {
                // The progress dialog is dismissed only on the failure branches; the success path
                // leaves it to the user-info load or later code.
                this.activity.progressDialog.dismiss();
                ToastUtils.showToast(((ResultEntity) result).getMessage());
            } else {
                UsageReporter.getInstance();
                UsageReporter.report(2001);
                LoginEntity entity = (LoginEntity) result;
                // An empty profile is saved first, then uid, school type and token are stored.
                // Push work starts only after the token is set, and the user-info load runs last.
                AppNavigator.saveProfile(new FullProfileEntity(), true);
                PreferenceStore.getInstance().setUidLong(entity.getUid());
                PreferenceStore.getInstance().setSchoolType(entity.getType());
                SettingStore.getInstance().setUserKey(entity.getToken());
                PushController.getInstance().reportStatus("login");
                PushController.getInstance().startPushWork();
                LoginActivity.loadUserInfo(this.activity);
            }
        } else {
            this.activity.progressDialog.dismiss();
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
