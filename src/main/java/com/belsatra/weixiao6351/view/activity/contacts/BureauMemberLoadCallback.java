/*
 * Receives the loaded member list, stores it on the activity and shows it. If the list is empty,
 * it hides the title bar's right button. It hides the loading view in every case.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;

import java.util.List;

final class BureauMemberLoadCallback implements ResultCallback {
    final BureauMemberActivity activity;

    BureauMemberLoadCallback(BureauMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        if (result != null) {
            // The list must be stored before showMembers runs, because showMembers reads it from
            // the activity.
            activity.members = (List) result;
            BureauMemberActivity.showMembers(activity);
            if (activity.members == null || activity.members.isEmpty()) {
                activity.setRightTitleBarBtnVisable(View.GONE);
            }
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
        // This runs after both branches, so the spinner also goes away when loading fails.
        activity.loadingView.setVisibility(View.GONE);
    }
}
