/*
 * Audio focus listener that PttRecorder requests focus with. It ignores every focus change, so
 * recording carries on after focus is lost.
 */
package com.belsatra.weixiao6351.controller.media;

import android.media.AudioManager;

final class NoopFocusListener implements AudioManager.OnAudioFocusChangeListener {
	final PttRecorder ptt;

	NoopFocusListener(PttRecorder ptt) {
		this.ptt = ptt;
	}

	@Override
	public final void onAudioFocusChange(int focusChange) {
	}
}
