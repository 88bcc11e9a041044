/*
 * Button handler for the video error dialog: it closes the dialog, then finishes the VideoActivity
 * held by the error listener that created it.
 */
package com.belsatra.weixiao6351.view.activity.other;

import android.content.DialogInterface;

final class VideoErrorDialogClickListener implements DialogInterface.OnClickListener {

    final VideoErrorListener errorListener;

    VideoErrorDialogClickListener(VideoErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        errorListener.videoActivity.finish();

    }

}
