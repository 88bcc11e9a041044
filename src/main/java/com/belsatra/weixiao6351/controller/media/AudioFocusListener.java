/*
 * Stops the owning VoicePlayer whenever audio focus is lost, whether permanently, transiently or
 * with ducking allowed; focus gains are ignored. VoicePlayer passes it when requesting focus in
 * play and abandons it in stop.
 */
package com.belsatra.weixiao6351.controller.media;

import android.media.AudioManager;

final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

	final VoicePlayer player;

	AudioFocusListener(VoicePlayer player) {
		this.player = player;
	}

	@Override
	public final void onAudioFocusChange(int focusChange) {
		if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
			player.stop();
		} else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
			player.stop();
		} else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
			player.stop();
		}
	}
}
