/*
 * Plays or stops a thread's voice clip when its icon is tapped, downloading it first if needed. If
 * the local file exists, the shared media helper switches between stop and play. Otherwise the row
 * shows its progress bar and a VoiceDownloadTask fetches entity.pic, with
 * ForumsVoiceDownloadCallback starting playback when the download is done.
 */
package com.belsatra.weixiao6351.view.activity.forums;

import android.view.View;

import com.belsatra.weixiao6351.controller.utils.VoiceDownloadTask;
import com.belsatra.weixiao6351.model.jentity.ForumsTopEntity;

import java.io.File;

final class ForumsVoiceClickListener implements View.OnClickListener {

	final ForumsDetailActivity activity;
	final File picFile;
	final String picUrl;
	final ForumsReplyViewHolder holder;
	final ForumsTopEntity entity;

	ForumsVoiceClickListener(ForumsDetailActivity activity, File picFile, String picUrl, ForumsReplyViewHolder holder,
	                         ForumsTopEntity entity) {
		this.activity = activity;
		this.picFile = picFile;
		this.picUrl = picUrl;
		this.holder = holder;
		this.entity = entity;
	}

	@Override
	public void onClick(View v) {
		if (picFile.exists()) {
			// Without a media helper, taps on an already downloaded clip do nothing.
			if (activity.mediaHelper != null) {
				if (activity.mediaHelper.isPlaying()) {
					activity.mediaHelper.stop();
				} else {
					activity.mediaHelper.play(picUrl, false, holder.pttIcon);
				}
			}
		} else {
			holder.pttProgress.setVisibility(View.VISIBLE);
			holder.pttIcon.setVisibility(View.GONE);
			VoiceDownloadTask task = new VoiceDownloadTask(picUrl, new ForumsVoiceDownloadCallback(this));
			task.execute(entity.pic);
		}
	}
}
