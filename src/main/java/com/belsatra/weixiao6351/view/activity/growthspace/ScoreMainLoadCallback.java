/*
 * Stores the growth main result and shows its exam. Any other result, including a ResultEntity or
 * null, shows a network-error tips view rather than a toast.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.jentity.GrowthMainEntity;

final class ScoreMainLoadCallback implements ResultCallback
{
	final ScoreMainActivity activity;

	ScoreMainLoadCallback(ScoreMainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onResult(Object data)
	{
		// Hidden before branching, so it goes away on both paths.
		activity.loadingView.setVisibility(View.GONE);
		if (data instanceof GrowthMainEntity) {
			activity.growthMain = (GrowthMainEntity) data;
			ScoreMainActivity.showExam(activity, activity.growthMain.exam);
		} else {
			activity.showTipsView(false, true, activity.getString(R.string.network_or_server_error));
		}
	}
}
