/*
 * Result callback for the status send request. The status editor handles success and failure in
 * onStatusSent; the callback keeps no state besides the activity.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

final class StatusCallback implements ResultCallback {

    private final CircleUpdateStatusActivity activity;

    StatusCallback(CircleUpdateStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object object) {
        // Forwards the result, including null, unchanged to onStatusSent.
        CircleUpdateStatusActivity.onStatusSent(activity, object);
    }
}
