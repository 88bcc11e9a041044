/*
 * Closes the video activity as soon as playback reaches the end, returning the user to the
 * previous screen.
 */
package com.belsatra.weixiao6351.view.activity.monitor;

import android.media.MediaPlayer;

final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
	final VideoMonitorActivity activity;

	VideoCompletionListener(VideoMonitorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCompletion(MediaPlayer mp) {
		activity.finish();
	}
}
