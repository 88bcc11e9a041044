/*
 * Handles a tap on a reply's voice area. If the clip is cached, it toggles the adapter's shared
 * player. Otherwise it shows the progress bar and downloads the clip into the cache path, and
 * VoiceDownloadCallback updates the row afterwards.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;

import com.belsatra.weixiao6351.controller.utils.VoiceDownloadTask;
import com.belsatra.weixiao6351.model.jentity.ForumsReplyEntity;

import java.io.File;

final class VoiceClickListener implements View.OnClickListener {
	
	final File voiceFile;
	final String voicePath;
	final ReplyViewHolder2 holder;
	final ForumsReplyEntity entity;
	final ForumReplyAdapter adapter;
	
	VoiceClickListener(ForumReplyAdapter adapter, File voiceFile, String voicePath, 
			ReplyViewHolder2 holder, ForumsReplyEntity entity) {
		this.adapter = adapter;
		this.voiceFile = voiceFile;
		this.voicePath = voicePath;
		this.holder = holder;
		this.entity = entity;
	}

	@Override
	public void onClick(View v) {
		if (voiceFile.exists()) {
			if (adapter.mediaPlayer != null) {
				// Any playback in progress is stopped, even another reply's clip; only an idle
				// player starts this one.
				if (adapter.mediaPlayer.isPlaying()) {
					adapter.mediaPlayer.stop();
				} else {
					adapter.mediaPlayer
							.play(voicePath, false, holder.hornIcon);
				}
			}
		} else {
			holder.progressBar.setVisibility(View.VISIBLE);
			holder.hornIcon.setVisibility(View.GONE);
			VoiceDownloadTask voiceDownloadTask = new VoiceDownloadTask(
					voicePath, new VoiceDownloadCallback(this, v));
			// The download reads the reply's attachment URL and writes to voicePath, the same path
			// getView checks for a cached file.
			voiceDownloadTask.execute(entity.pic);
		}
	}
}
