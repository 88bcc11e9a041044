/*
 * Handles a teacher-space page result. A WikiTeacherSpaceEntity goes to onSpaceLoaded and the tips
 * view is hidden. A ResultEntity shows its message, and null or any other type shows the network
 * or server error string. Afterwards the loading view is hidden and stopLoading runs.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.WikiTeacherSpaceEntity;

final class TeacherSpaceCallback implements ResultCallback {
	final WikiTeacherSpaceActivity activity;
	/**
	 * The page requested when this callback was created; only the success branch reads it.
	 */
	final int page;

	TeacherSpaceCallback(final WikiTeacherSpaceActivity activity, int page) {
		this.activity = activity;
		this.page = page;
	}

	@Override
	public final void onResult(Object obj) {
		if (obj instanceof WikiTeacherSpaceEntity) {
			WikiTeacherSpaceEntity spaceEntity = (WikiTeacherSpaceEntity) obj;
			WikiTeacherSpaceActivity.onSpaceLoaded(activity, page, spaceEntity);
			// The tips view is hidden only on success, after onSpaceLoaded has handled the data.
			activity.hideTipsView();
		} else if (obj instanceof ResultEntity) {
			ResultEntity entity = (ResultEntity) obj;
			activity.showTipsView(false, true, entity.getMessage());
		} else {
			activity.showTipsView(false, true, activity.getString(R.string.network_or_server_error));
		}
		// Runs on every outcome, so the loading view hides and stopLoading runs even after an
		// error.
		activity.loadingView.setVisibility(View.GONE);
		WikiTeacherSpaceActivity.stopLoading(activity);
	}
}
