/*
 * Updates a voice row after its clip downloads: it reads the clip length, shows it with the
 * seconds label, and swaps the progress bar back to the horn icon.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.media.VoicePlayer;
import com.belsatra.weixiao6351.controller.utils.DownloadCallback;

final class VoiceDownloadCallback implements DownloadCallback {

	final View view;
	final VoiceClickListener voiceListener;
	
	VoiceDownloadCallback(VoiceClickListener voiceListener, View view) {
		this.voiceListener = voiceListener;
		this.view = view;
	}

	@Override
	public void onComplete() {
		// only update if the view still shows this voice file
		if (voiceListener.voicePath.equals(view.getTag())) {
			// The length is read from the file now saved at voicePath.
			int voiceLength = VoicePlayer.getAudioSeconds(voiceListener.voicePath);
			voiceListener.holder.pttLengthText.setText(voiceLength + voiceListener.adapter.context.getString(R.string.media_ptt_time));
			voiceListener.holder.progressBar.setVisibility(View.GONE);
			voiceListener.holder.hornIcon.setVisibility(View.VISIBLE);
		}
	}

}
