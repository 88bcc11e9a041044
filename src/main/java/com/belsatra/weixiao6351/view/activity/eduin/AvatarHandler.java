/*
 * Closes the avatar screen once a message is handled: after normal dispatch it dismisses the
 * loading dialog, returns RESULT_OK and finishes the activity.
 */
package com.belsatra.weixiao6351.view.activity.eduin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;

@SuppressLint("HandlerLeak")
final class AvatarHandler extends Handler {
    final SetInspectorAvatarActivity activity;
    AvatarHandler(SetInspectorAvatarActivity activity){
        super();
        this.activity = activity;
    }
    @Override
    public final void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        activity.loadingDialog.dismiss();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
