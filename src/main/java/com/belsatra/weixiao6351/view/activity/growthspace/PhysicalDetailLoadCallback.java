/*
 * Handles the loaded physical detail for PhysicalDetailActivity. It stores the entity, then shows
 * either an error dialog or the data; any result other than a PhysicalEntity brings up the network
 * error tips view.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.jentity.PhysicalEntity;

/**
 * 数据加载完成后的回调函数
 *
 */
final class PhysicalDetailLoadCallback implements ResultCallback {

    final PhysicalDetailActivity activity;

    PhysicalDetailLoadCallback(PhysicalDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        if (result instanceof PhysicalEntity) {
            activity.physicalEntity = (PhysicalEntity) result;
            // A delete value of 1 returns before the loading layout is hidden, so the layout stays
            // visible behind the error dialog.
            if (activity.physicalEntity.delete == 1) {
                PhysicalDetailActivity.showErrorDialog(activity);
                return;
            } else {
                PhysicalDetailActivity.showData(activity);
            }
        } else {
            activity.showTipsView(false, true, activity.getString(R.string.network_or_server_error));
        }
        activity.loadingLayout.setVisibility(View.GONE);
    }

}
