/*
 * Closes the VideoActivity when the dialog it is attached to is cancelled, for example by a back
 * press.
 */
package com.belsatra.weixiao6351.view.activity.other;

import android.content.DialogInterface;

final class VideoCancelListener implements DialogInterface.OnCancelListener {

    final VideoActivity activity;

    VideoCancelListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        activity.finish();

    }

}
