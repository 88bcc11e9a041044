/*
 * Receives the class's student space list. A non-empty list is stored and shown. An empty one
 * swaps in the manage-space icon and a tip prompting the user to add records. Errors become
 * toasts.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import java.util.ArrayList;
import java.util.List;

final class SpaceListLoadCallback implements ResultCallback
{
	final SpaceListActivity activity;

	SpaceListLoadCallback(SpaceListActivity activity)
	{
		this.activity = activity;
	}

	@Override	
	public final void onResult(Object object)
	{
		// Hidden first, so it is gone on every branch, errors included.
		activity.loadingView.setVisibility(View.GONE);
		if (object instanceof List) {
			// The check above accepts any List, but the value is stored through an ArrayList cast,
			// so the loader must return an ArrayList.
			activity.spaceLists = (ArrayList) object;
			if (activity.spaceLists.isEmpty()) {
				// The icon is set before showTipsView, so the tip appears with that icon.
				activity.setTipsIcon(R.drawable.icon_manage_space);
				activity.showTipsView(false, true, "您的班级还没有学籍信息，\n赶快去添加吧");
			} else {
				SpaceListActivity.showSpaceList(activity);
			}
		} else if (object instanceof ResultEntity) {
			ToastUtils.showToast(((ResultEntity) object).getMessage());
		} else {
			ToastUtils.showToast(R.string.network_or_server_error);
		}
	}

}
