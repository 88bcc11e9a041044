/*
 * Ties a list position to a result callback, so that when a request completes,
 * CircleActivity.handleListResult receives the activity, that position and the raw result.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

final class CircleCallback implements ResultCallback {

    private final CircleActivity activity;
    private final int position;

    CircleCallback(CircleActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onResult(Object result) {
        CircleActivity.handleListResult(activity, position, result);
    }
}
