/*
 * Passes a save result to HomeworkEditActivity.onSaveResult with the code 8023;
 * HomeworkEditRequestCallback does the same with 25001.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

final class HomeworkEditUploadCallback implements ResultCallback {

	final HomeworkEditActivity activity;

	HomeworkEditUploadCallback(HomeworkEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		HomeworkEditActivity.onSaveResult(activity, result, 8023);
	}
}
