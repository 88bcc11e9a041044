/*
 * Reacts to a playback error by hiding the loading view and showing a modal message dialog whose
 * button closes the activity.
 */
package com.belsatra.weixiao6351.view.activity.monitor;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

final class VideoErrorListener implements MediaPlayer.OnErrorListener {
	final VideoMonitorActivity activity;

	VideoErrorListener(VideoMonitorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onError(MediaPlayer mp, int what, int extra) {
		// onDestroy sets loadingView to null, so an error arriving after teardown shows no dialog.
		if (activity.loadingView != null) {
			activity.loadingView.setVisibility(View.GONE);
			Dialog errorDialog = CustomDialogs.createDialog(R.layout.custom_dialog_common_small,
					activity, null, "视频无法播放", "确定", null, new VideoErrorDialogClickListener(this));
			errorDialog.show();
			errorDialog.setCancelable(false);
			errorDialog.setCanceledOnTouchOutside(false);
		}
		// Returning true marks the error as handled, so VideoView does not show its own default
		// error dialog.
		return true;
	}
}
