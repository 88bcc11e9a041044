/*
 * Stores the image URL array loaded for the add screen in the activity's picUrls and then redraws
 * the pictures.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

/**
 * 获取身标图集的回调
 */
final class BodyAddImagesCallback implements ResultCallback {
    final BodyAddActivity activity;

    BodyAddImagesCallback(BodyAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object results) {
        // Any result that is not a String array, null included, clears picUrls before refreshPics
        // runs.
        if (results instanceof String[]) {
            activity.picUrls = (String[]) results;
        } else {
            activity.picUrls = null;
        }

        BodyAddActivity.refreshPics(activity);
    }
}
