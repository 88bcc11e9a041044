/*
 * Bridges the image upload to the thread submit. It casts the upload result to the picture path
 * array and sends the activity's handler a message with what 0, carrying ClassThreadSendParams
 * built from those paths, the subject and the captured content.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

final class ClassThreadUploadCallback implements ResultCallback {
    final ClassThreadSubmitListener parent;
    final String content;

    ClassThreadUploadCallback(ClassThreadSubmitListener _parent, String _content) {
        parent = _parent;
        content = _content;
    }

    @Override
    public final void onResult(Object object) {
        String[] pictures = (String[]) object;
        parent.activity.handler.sendMessage(parent.activity.handler.obtainMessage(0, new ClassThreadSendParams(parent.activity, pictures, parent.activity.subject, content)));
    }
}
