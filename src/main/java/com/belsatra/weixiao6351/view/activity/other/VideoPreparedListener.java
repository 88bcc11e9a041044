/*
 * Once the player is prepared, closes the loading dialog and hides the activity's background
 * layout.
 */
package com.belsatra.weixiao6351.view.activity.other;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.view.View;

final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    final VideoActivity videoActivity;
    final Dialog dialog;

    VideoPreparedListener(VideoActivity videoActivity, Dialog dialog) {
        this.videoActivity = videoActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        // A no-op cancel listener is set before the dismiss, replacing any earlier one, so the
        // activity is no longer finished through that dialog.
        dialog.setOnCancelListener(new VideoDialogCancelListener(this));
        dialog.dismiss();
        videoActivity.bgLayout.setVisibility(View.GONE);

    }

}
