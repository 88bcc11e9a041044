/*
 * Plays or stops the post's voice clip on a tap. When the file exists, the tap toggles the shared
 * player. When it does not, a progress bar replaces the horn icon, and VoiceDownloadTask fetches
 * topEntity.pic to voicePath; ClassForumVoiceCallback then plays it.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.view.View;

import com.belsatra.weixiao6351.controller.utils.VoiceDownloadTask;
import com.belsatra.weixiao6351.model.jentity.ForumsTopEntity;

import java.io.File;

final class ClassForumVoiceClick implements View.OnClickListener {
	final ClassForumDetailActivity activity;
	/**
	 * voiceFile and voicePath must name the same file, since existence is checked on one while
	 * playback and download use the other.
	 */
	final File voiceFile;
	final String voicePath;
	final ForumHeaderHolder viewHolder;
	final ForumsTopEntity topEntity;

	ClassForumVoiceClick(ClassForumDetailActivity activity, File voiceFile, String voicePath, ForumHeaderHolder viewHolder, ForumsTopEntity topEntity){
		this.activity = activity;
		this.voiceFile = voiceFile;
		this.voicePath = voicePath;
		this.viewHolder = viewHolder;
		this.topEntity = topEntity;
	}

	@Override
	public final void onClick(View v) {
		if (voiceFile.exists()) {
			if (activity.mediaPlayer != null) {
				// A tap while the player is playing stops it rather than starting this clip.
				if (activity.mediaPlayer.isPlaying()) {
					activity.mediaPlayer.stop();
				} else {
					activity.mediaPlayer.play(voicePath, false, viewHolder.hornView);
				}
			}
		} else {
			viewHolder.progressBar.setVisibility(View.VISIBLE);
			viewHolder.hornView.setVisibility(View.GONE);
			VoiceDownloadTask voiceTask = new VoiceDownloadTask(voicePath, new ClassForumVoiceCallback(this));
        	voiceTask.execute(topEntity.pic);
		}

	}
}
