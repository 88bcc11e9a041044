/*
 * Handles one page of the published-class request. A WikiClassListEntity goes to
 * onClassListLoaded. A ResultEntity shows its message in the tips view, and null or any other type
 * shows the network or server error string. Afterwards the loading view is hidden and
 * onLoadFinished runs.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.WikiClassListEntity;

/**
 * Shows one page of published classes. The page value is passed through unchanged to
 * onClassListLoaded.
 */
final class PublishedClassCallback implements ResultCallback {
	final WikiMyPublishedClassActivity activity;
	/**
	 * The page requested when this callback was created; only the success branch reads it.
	 */
	final int page;

	PublishedClassCallback(final WikiMyPublishedClassActivity activity, int page) {
		this.activity = activity;
		this.page = page;
	}

	@Override
	public final void onResult(Object obj) {
		if (obj instanceof WikiClassListEntity) {
			WikiClassListEntity classList = (WikiClassListEntity) obj;
			WikiMyPublishedClassActivity.onClassListLoaded(activity, page, classList);
		} else if (obj instanceof ResultEntity) {
			ResultEntity entity = (ResultEntity) obj;
			activity.showTipsView(false, true, entity.getMessage());
		} else {
			activity.showTipsView(false, true, activity.getString(R.string.network_or_server_error));
		}
		// Runs on every branch, so a failed request still hides the loading view and ends loading.
		activity.loadingView.setVisibility(View.GONE);
		WikiMyPublishedClassActivity.onLoadFinished(activity);
	}
}
