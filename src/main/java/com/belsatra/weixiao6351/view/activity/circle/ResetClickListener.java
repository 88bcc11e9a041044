/*
 * Click handler that resets sendMode to 0 before uploadPhotos starts the upload and send, so a tag
 * id chosen earlier does not carry over.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.view.View;

final class ResetClickListener implements View.OnClickListener {

    private final CircleUpdateStatusActivity activity;

    ResetClickListener(CircleUpdateStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.sendMode = 0;
        activity.uploadPhotos();
    }
}
