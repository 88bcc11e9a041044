/*
 * Applies one page of the physical list fetched from the given offset. Offset 0 replaces the held
 * list and a later offset appends to it. The activity then shows the list or an empty-data tip.
 * Errors become toasts, and loading is stopped on every path.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.PhysicalListEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class PhysicalListLoadCallback implements ResultCallback
{
	final PhysicalListActivity activity;
	final int offset;

	PhysicalListLoadCallback(PhysicalListActivity activity, int offset)
	{
		this.activity = activity;
		this.offset = offset;
	}

	@Override
	public final void onResult(Object object)
	{
		activity.loadingLayout.setVisibility(View.GONE);
		if (object instanceof PhysicalListEntity) {
			// A nonzero offset with no list held yet also replaces, so a load-more that arrives
			// first still starts a list.
			if (offset == 0 || activity.listEntity == null) {
				activity.listEntity = (PhysicalListEntity) object;
			} else {
				PhysicalListEntity temp = (PhysicalListEntity) object;
				// Earlier rows are kept, so 20 held plus 20 fetched gives 40. hasNext comes from
				// the newest page only.
				activity.listEntity.list.addAll(temp.list);
				activity.listEntity.hasNext = temp.hasNext;
			}
			if (activity.listEntity.list != null && activity.listEntity.list.size() != 0) {
				PhysicalListActivity.showList(activity, offset);
			} else {
				activity.showTipsView(false, true, "暂无相关数据");
			}
		} else if (object instanceof ResultEntity) {
			ToastUtils.showToast(((ResultEntity) object).getMessage());
		} else {
			ToastUtils.showToast(R.string.network_or_server_error);
		}
		// Runs after every branch, so the activity's loading state ends even after an error toast.
		PhysicalListActivity.stopLoading(activity);
	}
}
