/*
 * Passes each message's obj to SchoolListBureauActivity.handleResult on the handler's looper
 * thread, whatever its what code, after the superclass dispatch.
 */
package com.belsatra.weixiao6351.view.activity.other;

import android.os.Handler;
import android.os.Message;

/**
 * @描述 学校列表消息处理器
 */
final class SchoolListMessageHandler extends Handler {
    final SchoolListBureauActivity activity;

    SchoolListMessageHandler(SchoolListBureauActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        // UI线程
        super.dispatchMessage(msg);
        SchoolListBureauActivity.handleResult(activity, msg.obj);
    }
}
