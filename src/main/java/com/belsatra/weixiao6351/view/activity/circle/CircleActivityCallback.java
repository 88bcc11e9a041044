package com.belsatra.weixiao6351.view.activity.circle;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

/**
 * Tags each response with the request it answers. handleListResult dispatches on requestType.
 */
final class CircleActivityCallback implements ResultCallback {

    final CircleActivity activity;
    final int requestType;

    CircleActivityCallback(CircleActivity activity, int requestType) {
        this.activity = activity;
        this.requestType = requestType;
    }

    @Override
    public void onResult(Object object) {
        CircleActivity.handleListResult(activity, requestType, object);
    }
}
