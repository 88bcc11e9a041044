/*
 * Completes registration on RegisterActivity once the server replies. The progress dialog is
 * dismissed first on every path. A ResultEntity reply shows its message, while a RegisterEntity
 * reply stores the new account locally and moves on to ChooseUserTypeActivity. A null reply, or a
 * reply of any other type, shows the network-or-server error.
 */
package com.belsatra.weixiao6351.view.activity.login;

import android.content.Intent;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.wiki.PushController;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.dao.SettingStore;
import com.belsatra.weixiao6351.model.jentity.FullProfileEntity;
import com.belsatra.weixiao6351.model.jentity.RegisterEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class RegisterResultCallback implements ResultCallback {
    final RegisterActivity activity;

    RegisterResultCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        this.activity.progressDialog.dismiss();
        if (result != null) {
            if (result instanceof ResultEntity) {
                ToastUtils.showToast(((ResultEntity) result).getMessage());
            } else if (result instanceof RegisterEntity) {
                RegisterEntity entity = (RegisterEntity) result;
                UsageReporter.getInstance();
                UsageReporter.report(2002);
                // An empty profile is saved before the uid, user name, phone, school type and
                // token are written, so the new values are stored after it.
                AppNavigator.saveProfile(new FullProfileEntity(), true);
                PreferenceStore.getInstance().setUidLong(entity.getUid());
                PreferenceStore.getInstance().setUserName(entity.getUsername());
                PreferenceStore.getInstance().setUserTel(entity.getMobile());
                PreferenceStore.getInstance().setSchoolType(entity.getType());
                SettingStore.getInstance().setUserKey(entity.getToken());
                // Push status is reported and push work is started only after the token has been
                // stored.
                PushController.getInstance().reportStatus("register");
                PushController.getInstance().startPushWork();
                // The finish-all broadcast goes out before ChooseUserTypeActivity is launched with
                // the extra type set to 102.
                AppNavigator.broadcastFinishAll();
                ToastUtils.showToast("注册成功");
                Intent intent = new Intent(this.activity, ChooseUserTypeActivity.class);
                intent.putExtra("type", 102);

                this.activity.startActivity(intent);
            } else {
                ToastUtils.showToast(R.string.network_or_server_error);
            }
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
