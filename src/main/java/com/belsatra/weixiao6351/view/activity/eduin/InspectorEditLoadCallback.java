/*
 * Loads the inspector profile into the edit screen: the profile is stored on the activity, passed
 * to the info adapter and the list is refreshed. The loading layout is hidden on both success and
 * failure.
 */
package com.belsatra.weixiao6351.view.activity.eduin;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.EduinProfileEntity;

final class InspectorEditLoadCallback implements ResultCallback {
    final EduInspectorEditActivity activity;
    InspectorEditLoadCallback(EduInspectorEditActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public final void onResult(Object ret) {
        if (ret == null) {
            activity.loadingLayout.setVisibility(View.GONE);
            ToastUtils.showToast(R.string.network_or_server_error);
            return;
        }
        // Storing the profile is what lets InspectorEditItemClickListener respond to clicks.
        activity.profile = (EduinProfileEntity) ret;
        activity.infoAdapter.setInfo(activity.profile);
        activity.infoAdapter.notifyDataSetChanged();
        // Hidden only after the adapter has the data.
        activity.loadingLayout.setVisibility(View.GONE);
    }
}
