/*
 * First stage of the two-step image upload. It stores the question picture URLs, then uploads the
 * answer album, and that upload's callback saves the homework.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.album.AlbumManager2;
import com.belsatra.weixiao6351.controller.wiki.ImageUploadManager;

final class HomeworkEditPhotosCallback implements ResultCallback {

	final HomeworkEditActivity activity;

	HomeworkEditPhotosCallback(HomeworkEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		// Any result other than a String array, null included, leaves questionPicUrls null, and
		// the answer upload still starts.
		if (result instanceof String[]) {
			activity.questionPicUrls = (String[]) result;
		} else {
			activity.questionPicUrls = null;
		}

		ImageUploadManager.getInstance().uploadAlbumAsync(AlbumManager2.getAnswerPhotos(), new HomeworkEditAlbumCallback(this));
	}
}
