package com.belsatra.weixiao6351.view.activity.classes;

import android.os.Handler;
import android.os.Message;

/**
 * Runs a queued thread send: the message's obj must be a ClassThreadSendParams, or the cast below
 * throws.
 */
final class ClassThreadSendHandler extends Handler
{
    final ClassThreadSendActivity activity;

    ClassThreadSendHandler(ClassThreadSendActivity paramClassThreadSendActivity)
    {
        this.activity = paramClassThreadSendActivity;
    }

    @Override
    public final void dispatchMessage(Message paramMessage)
    {
        // The base dispatch runs first. The send request starts only after it returns.
        super.dispatchMessage(paramMessage);
        ClassThreadSendParams localParams = (ClassThreadSendParams)paramMessage.obj;
        // classId is turned into a String by concatenation. The result is handled by
        // ClassThreadSendCallback.
        this.activity.forumsController.sendThread(localParams.content, localParams.title, this.activity.classId + "", ClassThreadSendActivity.getSubject(this.activity), localParams.pictures, new ClassThreadSendCallback(this));
    }
}
