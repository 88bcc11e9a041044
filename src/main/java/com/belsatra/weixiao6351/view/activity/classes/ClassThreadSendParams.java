/*
 * Carries the pictures, title and content of one post from ClassThreadSendActivity to
 * ClassThreadSendHandler as the Message object.
 */
package com.belsatra.weixiao6351.view.activity.classes;

final class ClassThreadSendParams
{
    final ClassThreadSendActivity activity;
    String content;
    String[] pictures;
    String title;

    /**
     * Arguments come in the order pictures, title, content.
     */
    public ClassThreadSendParams(ClassThreadSendActivity paramClassThreadSendActivity, String[] paramArrayOfString, String paramString1, String paramString2)
    {
        this.activity = paramClassThreadSendActivity;
        this.pictures = paramArrayOfString;
        this.title = paramString1;
        this.content = paramString2;
    }
}
