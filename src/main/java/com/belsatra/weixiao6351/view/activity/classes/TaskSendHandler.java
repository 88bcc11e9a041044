package com.belsatra.weixiao6351.view.activity.classes;

import android.os.Handler;
import android.os.Message;

/**
 * Publishes the task once the uploaded names arrive. The no-arg constructor binds it to the
 * creating thread's Looper.
 */
final class TaskSendHandler extends Handler {
    final TaskSendActivity activity;

    TaskSendHandler(TaskSendActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        // msg.obj must be a TaskSendParams. The values go out in the order subject, message,
        // class id, time, voice file and photo files.
        super.dispatchMessage(msg);
        // sender is set to null in onDestroy; an upload finishing after that sends nothing.
        if (activity.sender == null) {
            return;
        }
        TaskSendParams params = (TaskSendParams)msg.obj;
        activity.sender.submitForumsReply(params.tag, params.title, "" + activity.cid, params.content, activity.sendType, params.names, new TaskSendResultCallback(this));
    }
}
