/*
 * Runs after the post's voice clip has downloaded. It shows the clip's length in seconds with the
 * time suffix and swaps the progress bar back to the horn icon. If a player exists, it starts
 * playback at once.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.media.VoicePlayer;
import com.belsatra.weixiao6351.controller.utils.DownloadCallback;

final class ClassForumVoiceCallback implements DownloadCallback {
	final ClassForumVoiceClick parent;

	ClassForumVoiceCallback(ClassForumVoiceClick parent){
		this.parent = parent;
	}

	@Override
	public final void onComplete() {
		int voiceTime = VoicePlayer.getAudioSeconds(parent.voicePath);
		parent.viewHolder.pttLengthView.setText(voiceTime + parent.activity.getString(R.string.media_ptt_time));
		parent.viewHolder.progressBar.setVisibility(View.GONE);
		parent.viewHolder.hornView.setVisibility(View.VISIBLE);

		// Without a player, the clip is only shown as ready.
		if (parent.activity.mediaPlayer != null) {
			parent.activity.mediaPlayer.play(parent.voicePath, false, parent.viewHolder.hornView);
		}
	}
}
