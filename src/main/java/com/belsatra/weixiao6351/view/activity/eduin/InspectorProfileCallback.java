/*
 * Receives the profile requested by EduInspectorEditActivity and hides its loading layout. A
 * non-null result is stored in the activity's profile field and given to infoAdapter, which is
 * then told to redraw. A null result toasts a network or server error.
 */
package com.belsatra.weixiao6351.view.activity.eduin;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.EduinProfileEntity;

final class InspectorProfileCallback implements ResultCallback {

    final EduInspectorEditActivity activity;

    InspectorProfileCallback(EduInspectorEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object object) {
        activity.loadingLayout.setVisibility(View.GONE);
        if (object==null) {
            ToastUtils.showToast(R.string.network_or_server_error);
        } else {
            activity.profile = (EduinProfileEntity) object;
            activity.infoAdapter.setInfo(activity.profile);
            activity.infoAdapter.notifyDataSetChanged();
        }
    }

}
