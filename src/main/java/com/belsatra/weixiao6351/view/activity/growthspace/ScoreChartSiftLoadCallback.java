/*
 * Receives the course list for the filter screen. A ResultEntity shows its message, null gives a
 * network-error toast, and anything else is stored as courseList and shown. The loading view hides
 * afterwards in every case.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import java.util.List;

final class ScoreChartSiftLoadCallback implements ResultCallback
{
	final ScoreChartSiftActivity activity;

	ScoreChartSiftLoadCallback(ScoreChartSiftActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onResult(Object object)
	{
		// The ResultEntity test is false for null, so the null check that follows still catches a
		// missing result.
		if (object instanceof ResultEntity) {
			ToastUtils.showToast(((ResultEntity) object).getMessage());
		} else if (object == null) {
			ToastUtils.showToast(R.string.network_or_server_error);
		} else {
			// An empty list is shown as it is; no empty-data tip is used here.
			activity.courseList = (List) object;
			ScoreChartSiftActivity.showCourses(activity);
		}
		activity.loadingLayout.setVisibility(View.GONE);
	}
}
