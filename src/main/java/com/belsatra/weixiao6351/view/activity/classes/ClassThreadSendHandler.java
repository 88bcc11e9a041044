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
        // forumsController is set to null in onDestroy; an upload finishing after that sends nothing.
        if (this.activity.forumsController == null) {
            return;
        }
        ClassThreadSendParams localParams = (ClassThreadSendParams)paramMessage.obj;
        // Title, content, class id (turned into a String by concatenation) and the voice file go
        // out in that order. The result is handled by ClassThreadSendCallback.
        this.activity.forumsController.submitForums(localParams.title, localParams.content, this.activity.classId + "", this.activity.getPostVoicePath(), localParams.pictures, new ClassThreadSendCallback(this));
    }
}
