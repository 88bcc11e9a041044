/*
 * Forwards each school list result, whatever its type, to the activity's resultHandler as message
 * 0, moving it from the callback's thread onto the handler's thread.
 */
package com.belsatra.weixiao6351.view.activity.other;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

/**
 * @描述 学校列表结果回调
 */
final class SchoolListResultCallback implements ResultCallback {
    final SchoolListBureauActivity activity;

    SchoolListResultCallback(SchoolListBureauActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object object) {
        activity.resultHandler.sendMessage(activity.resultHandler.obtainMessage(0, object));
    }

}
