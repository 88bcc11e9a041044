/*
 * Shows the loaded space status. On failure it puts the server message or a network error into the
 * tips view instead of a toast. The loading view hides in all three cases.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.SpaceStatusNewEntity;

final class SpaceStatusLoadCallback implements ResultCallback
{
	final SpaceStatusActivity activity;

	SpaceStatusLoadCallback(SpaceStatusActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onResult(Object object)
	{
		if (object instanceof SpaceStatusNewEntity) {
			activity.statusEntity = (SpaceStatusNewEntity) object;
			// The tips view is hidden before the status is shown, so a tip from an earlier failed
			// load does not stay over the result.
			activity.hideTipsView();
			SpaceStatusActivity.showStatus(activity);
		} else if (object instanceof ResultEntity) {
			ResultEntity entity =(ResultEntity) object;
			activity.showTipsView(false, true, entity.getMessage());
		} else {
			activity.showTipsView(false, true, activity.getString(R.string.network_or_server_error));
		}
		activity.loadingView.setVisibility(View.GONE);
	}
}
