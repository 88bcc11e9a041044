/*
 * Takes the uploaded file names and posts them, with tag, title and content, to the activity's
 * handler as message 0, so the send runs in TaskSendHandler.dispatchMessage.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

final class TaskSendUploadCallback implements ResultCallback {
    final TaskSendActivity activity;
    final String tag;
    final String title;
    final String content;

    TaskSendUploadCallback(TaskSendActivity activity, String tag, String title, String content){
        this.activity = activity;
        this.tag = tag;
        this.title = title;
        this.content = content;
    }

    @Override
    public final void onResult(Object uploadObject) {
        // The upload result must be a String array; any other type throws ClassCastException.
        String[] files = (String[])uploadObject;
        activity.handler.sendMessage(activity.handler.obtainMessage(0, new TaskSendParams(activity, files, tag, title, content)));
    }
}
