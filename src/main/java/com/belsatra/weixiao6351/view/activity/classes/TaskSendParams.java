/*
 * Carries one send request from TaskSendUploadCallback to TaskSendHandler: the uploaded file names
 * plus tag, title and content.
 */
package com.belsatra.weixiao6351.view.activity.classes;

final class TaskSendParams {
    /**
     * Upload result, passed on as the reply's files.
     */
    String[] names;
    String title;
    String tag;
    String content;
    final TaskSendActivity activity;

    public TaskSendParams(TaskSendActivity activity, String[] names, String tag, String title, String content) {
        this.activity = activity;
        this.names = names;
        this.title = title;
        this.tag = tag;
        this.content = content;
    }
}
