/*
 * Runs when a VoicePlayer clip finishes. It stops the animation on the view saved by play, stops
 * the proximity sensor and abandons audio focus. The MediaPlayer itself is not released until the
 * next stop call.
 */
package com.belsatra.weixiao6351.controller.media;

import android.media.MediaPlayer;

final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

	final VoicePlayer player;

	PlaybackCompletionListener(VoicePlayer player) {
		this.player = player;
	}

	@Override
	public final void onCompletion(MediaPlayer mp) {
		player.notifyAnimation(player.isSend, player.animView, true);

		player.proximity.stop();
		player.audioManager.abandonAudioFocus(player.focusListener);
	}
}
