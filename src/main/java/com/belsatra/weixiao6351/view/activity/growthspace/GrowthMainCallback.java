/*
 * Handles the result of loading growth-space data for GrowthMainActivity and picks one of three
 * cases: a server message, the data itself, or anything else, which counts as a network or server
 * error.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.GrowthMainEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

/**
 * 读取成长空间信息的回调事件
 *
 */
final class GrowthMainCallback implements ResultCallback {

    final GrowthMainActivity activity;

    GrowthMainCallback(GrowthMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        if (result instanceof ResultEntity) {
            // A ResultEntity here carries a message to show instead of data, and growthEntity
            // stays unchanged.
            ToastUtils.showToast(((ResultEntity) result).getMessage());
        } else if (result instanceof GrowthMainEntity) {
            // Stored before updateView, which reads growthEntity.
            activity.growthEntity = (GrowthMainEntity) result;
            GrowthMainActivity.updateView(activity);   //根据读取到的成长空间信息刷新界面
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
        // This runs after every branch, so the loading layout is hidden whether or not data
        // arrived.
        activity.loadingLayout.setVisibility(View.GONE);
    }

}
