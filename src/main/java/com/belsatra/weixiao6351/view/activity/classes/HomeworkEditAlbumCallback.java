package com.belsatra.weixiao6351.view.activity.classes;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

final class HomeworkEditAlbumCallback implements ResultCallback {

	final HomeworkEditPhotosCallback parent;

	HomeworkEditAlbumCallback(HomeworkEditPhotosCallback parent) {
		this.parent = parent;
	}

	@Override
	public final void onResult(Object result) {
		// A non-array result leaves answerPicUrls null. saveHomework runs either way, and only
		// after both uploads have returned.
		if (result instanceof String[]) {
			parent.activity.answerPicUrls = (String[]) result;
		} else {
			parent.activity.answerPicUrls = null;
		}

		HomeworkEditActivity.saveHomework(parent.activity);
	}
}
