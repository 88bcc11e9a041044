/*
 * Restores a voice row after its clip is downloaded. It reads the clip length in seconds, shows it
 * with the duration suffix, swaps the progress bar back to the icon and starts playback through
 * the activity's media helper, if one exists.
 */
package com.belsatra.weixiao6351.view.activity.forums;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.media.VoicePlayer;
import com.belsatra.weixiao6351.controller.utils.DownloadCallback;

final class ForumsVoiceDownloadCallback implements DownloadCallback {

	private final ForumsVoiceClickListener clickListener;

	ForumsVoiceDownloadCallback(ForumsVoiceClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onComplete() {
		int duration = VoicePlayer.getAudioSeconds(clickListener.picUrl);
		// A 12-second clip shows 12 followed by the suffix string.
		clickListener.holder.pttTimeView.setText(duration + clickListener.activity.getString(R.string.media_ptt_time));
		clickListener.holder.pttProgress.setVisibility(View.GONE);
		clickListener.holder.pttIcon.setVisibility(View.VISIBLE);
		if (clickListener.activity.mediaHelper != null) {
			clickListener.activity.mediaHelper.play(clickListener.picUrl, false, clickListener.holder.pttIcon);
		}
	}

}
