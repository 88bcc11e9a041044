/*
 * On a playback error, replaces the loading dialog with a non-cancellable error dialog whose
 * button closes the activity.
 */
package com.belsatra.weixiao6351.view.activity.other;

import android.app.Dialog;
import android.media.MediaPlayer;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

final class VideoErrorListener implements MediaPlayer.OnErrorListener {

    final VideoActivity videoActivity;
    final Dialog dialog;

    VideoErrorListener(VideoActivity videoActivity, Dialog dialog) {
        this.videoActivity = videoActivity;
        this.dialog = dialog;
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        dialog.dismiss();
        // This local dialog shadows the field, so the calls below affect the new error dialog.
        Dialog dialog = CustomDialogs.createDialog(R.layout.custom_dialog_common_small, videoActivity, null, "视频无法播放", "确定", null, new VideoErrorDialogClickListener(this));
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // True marks the error handled, so MediaPlayer does not follow it with a completion
        // callback.
        return true;
    }

}
