package com.belsatra.weixiao6351.view.activity.contacts;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

final class BureauListLoadCallback implements ResultCallback {
    final BureauListActivity activity;

    BureauListLoadCallback(BureauListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        // All handling, including a null result, is left to showDepartments.
        BureauListActivity.showDepartments(activity, result);
    }
}
