/*
 * Handles the summary data for BodyMainActivity, hiding the loading layout first. A BodyMainEntity
 * becomes mainEntity, which the click listener needs before it opens any screen, and is shown
 * before the tips view is hidden. Any other result shows the network or server error in the tips
 * view.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.jentity.BodyMainEntity;

/**
 * 获取身标信息的回调
 */

final class BodyMainCallback implements ResultCallback {
    final BodyMainActivity activity;

    BodyMainCallback(BodyMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object results) {
        activity.loadingLayout.setVisibility(View.GONE);
        if (results instanceof BodyMainEntity) {
            activity.mainEntity = (BodyMainEntity) results;
            BodyMainActivity.showData(activity);
            activity.hideTipsView();
        } else {
            activity.showTipsView(false, true, activity.getString(R.string.network_or_server_error));
        }
    }
}
