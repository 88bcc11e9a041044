/*
 * Decides how to send a status once the space profile arrives. Without a school it sends at once,
 * without a number it asks to bind a space, with space 1 or 2 it shows tag choices, and otherwise
 * it offers activation.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.SpaceProfileEntity;

final class SpaceProfileCallback implements ResultCallback {

    private final CircleUpdateStatusActivity activity;

    SpaceProfileCallback(CircleUpdateStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        // The loading dialog is closed before any branch runs, including the error branch.
        activity.loadingDialog.dismiss();
        if (!(result instanceof SpaceProfileEntity)) {
            ToastUtils.showToast(R.string.network_or_server_error);
            return;
        }

        SpaceProfileEntity entity = (SpaceProfileEntity) result;

        boolean hasSchool = entity != null && entity.school;
        if (!hasSchool) {
            activity.sendMode = 0;
            activity.uploadPhotos();
            return;
        }

        boolean hasNumber = entity != null && entity.number != 0L;
        if (!hasNumber) {
            CircleUpdateStatusActivity.showBindSpaceDialog(activity);
            return;
        }

        boolean isOnSpace = (entity != null && entity.space == 1) || entity.space == 2;
        if (isOnSpace) {
            // If tags have not loaded yet, they are fetched again under a loading indicator.
            // Loaded tags are shown so TagItemClickListener can pick one before sending.
            if (activity.tags == null || activity.tags.isEmpty()) {
                activity.showLoading();
                CircleUpdateStatusActivity.reloadSpaceProfile(activity);
            } else {
                activity.tagsScrollView.setVisibility(View.VISIBLE);
            }
            return;
        }

        // Any other space value offers to activate the space.
        CircleUpdateStatusActivity.showActivateSpaceDialog(activity, entity);
    }
}
