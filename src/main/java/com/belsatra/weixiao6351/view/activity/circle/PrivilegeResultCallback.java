/*
 * Handles the privilege load for the circle settings screen. A BrowserPrivilegeEntity is mapped to
 * a privilege type and shown, a ResultEntity reports its server message, and anything else,
 * including null, is a network error.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.BrowserPrivilegeEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class PrivilegeResultCallback implements ResultCallback {

    private final CircleSettingActivity activity;

    PrivilegeResultCallback(CircleSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        activity.loadingLayout.setVisibility(View.GONE);

        if (result instanceof BrowserPrivilegeEntity) {
            BrowserPrivilegeEntity privilegeResult = (BrowserPrivilegeEntity) result;
            // The radio group and text are refreshed only after privilege is set. The title bar
            // button becomes visible only once a privilege has loaded.
            activity.privilege = BrowserPrivilegeEntity.getType(privilegeResult.privilege);
            activity.restorePrivilegeRadio();
            activity.updatePrivilegeText();
            activity.setRightTitleBarBtnVisable(View.VISIBLE);
        } else if (result instanceof ResultEntity) {
            ResultEntity resultModel = (ResultEntity) result;
            // A failed ResultEntity closes the screen; the message toast runs in both cases.
            if (!resultModel.isResult()) {
                activity.finish();
            }
            ToastUtils.showToast(resultModel.getMessage());
        } else {
            // On error the layout is set to INVISIBLE, which overrides the GONE set at the start.
            activity.loadingLayout.setVisibility(View.INVISIBLE);
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
