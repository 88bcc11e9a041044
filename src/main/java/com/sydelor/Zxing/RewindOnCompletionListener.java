/*
 * Seeks the beep player back to zero after each playback, so the next decode's start call plays
 * the full sound again.
 */
package com.sydelor.Zxing;

import android.media.MediaPlayer;

final class RewindOnCompletionListener implements MediaPlayer.OnCompletionListener {

	final CaptureActivity activity;
	RewindOnCompletionListener(CaptureActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onCompletion(MediaPlayer mediaPlayer) {
		mediaPlayer.seekTo(0);
	}
}
