package com.belsatra.weixiao6351.view.activity.subscription;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

// Passes the profile request result on to the activity.
final class ProfileDataCallback implements ResultCallback {
    final SubscriptionProfileActivity profileActivity;
    ProfileDataCallback(SubscriptionProfileActivity activity) {
        profileActivity = activity;
    }

    @Override
    public final void onResult(Object result) {
        // The result is handed over unchanged and uncast, so any type check is left to
        // showProfile.
        profileActivity.showProfile(result);
    }
}
