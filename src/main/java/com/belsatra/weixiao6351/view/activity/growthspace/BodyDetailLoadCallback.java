/*
 * Handles the result of loading one entry's details, hiding the loading layout first on every
 * path. A BodyDetailEntity is stored in detail, which the edit listener relies on, and is shown
 * through showDetail before the tips view is hidden. Any other result, null included, puts the
 * network or server error in the tips view.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.jentity.BodyDetailEntity;

/**
 * 加载身标详情的回调
 */

final class BodyDetailLoadCallback implements ResultCallback {
    final BodyDetailActivity activity;

    BodyDetailLoadCallback(BodyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object results) {
        activity.loadingLayout.setVisibility(View.GONE);
        if (results instanceof BodyDetailEntity) {
            activity.detail = (BodyDetailEntity) results;
            BodyDetailActivity.showDetail(activity);
            activity.hideTipsView();
        } else {
            activity.showTipsView(false, true, activity.getString(R.string.network_or_server_error));
        }
    }
}
