/*
 * Receives the loaded list of titles for SetJobActivity, stores it in the activity's titles field
 * and asks the activity to show them, or shows a network or server error toast when the result is
 * null.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;

import java.util.ArrayList;

final class FaceManager implements ResultCallback {
    final SetJobActivity activity;

    FaceManager(SetJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object object) {
        // The loading layout is hidden before the branch, so it goes away on success and on
        // failure alike.
        this.activity.loadingLayout.setVisibility(View.GONE);
        if (object != null) {
            ArrayList faceEntities = (ArrayList) object;
            this.activity.titles = faceEntities;
            SetJobActivity.showTitles(this.activity);
        }
        else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
