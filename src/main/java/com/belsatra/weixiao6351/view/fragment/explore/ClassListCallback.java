/*
 * Receives the result of a class-list load for ClassFragment. It hides the loading layout first.
 * It then shows a server message or an error toast, or copies the joined classes, the module name
 * and the pending applies into the fragment and redraws its views and tab badge. Refreshing is
 * stopped at the end on every path, so the pull animation ends whether the load worked or not.
 */
package com.belsatra.weixiao6351.view.fragment.explore;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.MyClassListEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class ClassListCallback implements ResultCallback {

	final ClassFragment fragment;

	ClassListCallback(ClassFragment paramClassFragment) {
		this.fragment = paramClassFragment;
	}

	@Override
	public final void onResult(Object paramObject) {
		this.fragment.loadingLayout.setVisibility(8);
		// null means no response came back, and a ResultEntity carries a server message in place
		// of list data.
		if (paramObject != null) {
			if ((paramObject instanceof ResultEntity)) {
				ToastUtils.showToast(((ResultEntity) paramObject).getMessage());
			} else {
				MyClassListEntity localMyClassListEntity = (MyClassListEntity) paramObject;
				this.fragment.classList = localMyClassListEntity.list;
				// The joined-class count is stored only when a list came back, so a null list
				// leaves the stored count as it was.
				if (localMyClassListEntity.list != null) {
					PreferenceStore.getInstance().setClassHasJoin(
							localMyClassListEntity.list.size());
				}
				this.fragment.className = localMyClassListEntity.module;
				this.fragment.applyList = localMyClassListEntity.applies;
				ClassFragment.updateViews(this.fragment);
				ClassFragment.sendTabNewBroadcast(this.fragment);
			}
		} else {
			ToastUtils.showToast(R.string.network_or_server_error);
		}
		ClassFragment.stopRefreshing(this.fragment);
	}
}
