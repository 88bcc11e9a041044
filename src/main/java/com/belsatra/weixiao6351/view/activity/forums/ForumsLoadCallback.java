/*
 * Receives the result of a forum page load and updates ForumsListActivity. The loading layout is
 * hidden and onLoadComplete runs before the result is checked, so both also happen on failure. A
 * ForumsEntity is passed to showForums together with the position given at construction.
 */
package com.belsatra.weixiao6351.view.activity.forums;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ForumsEntity;

final class ForumsLoadCallback implements ResultCallback {

    final ForumsListActivity activity;
    final int position;

    ForumsLoadCallback(ForumsListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onResult(Object result) {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.onLoadComplete();
        if (result != null) {
            activity.showForums((ForumsEntity) result, position);
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
        // Footer visibility is recomputed from forumsList after both success and failure.
        activity.listView.setFooterVisibility(activity.forumsList);
    }
}
