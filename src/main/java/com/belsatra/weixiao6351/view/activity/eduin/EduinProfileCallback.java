/*
 * Receives the inspector profile for the profile screen, hides its loading state and either shows
 * the profile through EduinProfileActivity.showProfile or reports a network error.
 */
package com.belsatra.weixiao6351.view.activity.eduin;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.EduinProfileEntity;

final class EduinProfileCallback implements ResultCallback {
    final EduinProfileActivity activity;
    EduinProfileCallback(EduinProfileActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public final void onResult(Object ret) {
        // The loading overlay is hidden whether or not loading succeeded.
        EduinProfileActivity.hideLoading(activity);
        if (ret == null) {
            ToastUtils.showToast(R.string.network_or_server_error);
        } else {
            // Any non-null reply is cast straight to EduinProfileEntity; a reply of another type
            // would throw ClassCastException here.
            EduinProfileEntity p =  (EduinProfileEntity)ret;
            EduinProfileActivity.showProfile(activity, p);
        }
    }
}
