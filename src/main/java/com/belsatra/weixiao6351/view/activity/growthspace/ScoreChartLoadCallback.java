/*
 * Receives the score chart data. Null gives a network-error toast and a ResultEntity shows its
 * message. Any other object is taken as the chart list, which is then drawn or replaced by an
 * empty-data tip.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import java.util.List;

final class ScoreChartLoadCallback implements ResultCallback
{
	final ScoreChartActivity activity;

	ScoreChartLoadCallback(ScoreChartActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onResult(Object object)
	{
		if (object == null) {
			ToastUtils.showToast(R.string.network_or_server_error);
		} else if (object instanceof ResultEntity) {
			ToastUtils.showToast(((ResultEntity) object).getMessage());
		} else {
			// Any non-null object that is not a ResultEntity is cast here, so the loader must
			// deliver a List.
			activity.chartList = (List) object;
			if (activity.chartList == null || activity.chartList.size() == 0) {
				activity.showTipsView(false, true, "暂无相关数据");
			} else {
				ScoreChartActivity.showChart(activity);
			}
		}
		// Hidden after every branch, including both error toasts.
		activity.loadingLayout.setVisibility(View.GONE);
	}
}
