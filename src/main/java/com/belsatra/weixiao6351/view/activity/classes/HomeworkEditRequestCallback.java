package com.belsatra.weixiao6351.view.activity.classes;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

final class HomeworkEditRequestCallback implements ResultCallback {

	final HomeworkEditActivity activity;

	HomeworkEditRequestCallback(HomeworkEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		// Same as HomeworkEditUploadCallback except for the code 25001 handed to onSaveResult.
		HomeworkEditActivity.onSaveResult(activity, result, 25001);
	}

}
