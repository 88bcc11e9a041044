/*
 * After images are uploaded, lets the normal dispatch run, then treats msg.obj as
 * ClassNewsSendParams. It submits the title, content, class id, voice path and uploaded picture
 * paths through forumsController, and ClassNewsPostCallback receives the reply.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.os.Handler;
import android.os.Message;

final class ClassNewsSendHandler extends Handler {
    final ClassNewsSendActivity activity;

    ClassNewsSendHandler(ClassNewsSendActivity _activity) {
        activity = _activity;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        // forumsController is set to null in onDestroy; an upload finishing after that sends nothing.
        if (activity.forumsController == null) {
            return;
        }
        ClassNewsSendParams params = (ClassNewsSendParams)msg.obj;
        activity.forumsController.submitForumsReport(params.title, params.content, activity.classId + "",
                activity.getPostVoicePath(), params.pictures, new ClassNewsPostCallback(this));
    }
}
