/*
 * Handles the user profile reply and hides loading first. A null reply shows the network error.
 * Any other reply is stored as activity.profile and shown.
 */
package com.belsatra.weixiao6351.view.activity.me;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.UserProfileEntity;

/**
 * Description: 个人资料返回
 */
final class UserProfileCallback implements ResultCallback {

    final UserDetailsActivity activity;

    UserProfileCallback(UserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        UserDetailsActivity.hideLoading(activity);
        if (result == null) {
            ToastUtils.showToast(R.string.network_or_server_error);
        } else {
            // A non-null reply is cast directly to UserProfileEntity, so this request must deliver
            // only that type.
            activity.profile = (UserProfileEntity) result;
            activity.showProfile(activity.profile);
        }
    }
}
