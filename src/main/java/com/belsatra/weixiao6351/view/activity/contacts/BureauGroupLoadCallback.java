package com.belsatra.weixiao6351.view.activity.contacts;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

final class BureauGroupLoadCallback implements ResultCallback {
    final BureauGroupActivity activity;

    BureauGroupLoadCallback(BureauGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        // All handling, including a null result, is left to showGroups.
        BureauGroupActivity.showGroups(activity, result);
    }
}
