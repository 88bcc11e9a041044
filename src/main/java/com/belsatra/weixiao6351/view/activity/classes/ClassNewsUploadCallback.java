/*
 * Bridges the image upload to the post submit. It casts the upload result to the picture path
 * array and sends the activity's handler a message with what 0, carrying those paths, the subject
 * and the captured content.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

final class ClassNewsUploadCallback implements ResultCallback {
    final ClassNewsSubmitListener parent;
    final String content;

    ClassNewsUploadCallback(ClassNewsSubmitListener _parent, String _content) {
        parent = _parent;
        content = _content;
    }

    @Override
    public final void onResult(Object object) {
        String[] pictures = (String[]) object;
        parent.activity.handler.sendMessage(parent.activity.handler.obtainMessage(0, new ClassNewsSendParams(parent.activity, pictures, parent.activity.subject, content)));
    }
}
