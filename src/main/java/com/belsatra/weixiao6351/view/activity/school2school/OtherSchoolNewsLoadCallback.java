/*
 * Handles the school data reply for OtherSchoolNewsActivity. It hides the loading overlay and, on
 * success, stores the entity and hands its module list to the adapter; otherwise it toasts the
 * server message or a generic error. After that, non-subordinate screens with loaded data get a
 * favorite button whose icon matches the current favorite state.
 */
package com.belsatra.weixiao6351.view.activity.school2school;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.OtherSchoolNewsEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class OtherSchoolNewsLoadCallback implements ResultCallback {
	final OtherSchoolNewsActivity activity;

	OtherSchoolNewsLoadCallback(OtherSchoolNewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		activity.loadingLayout.setVisibility(View.GONE);
		if (result instanceof OtherSchoolNewsEntity) {
			activity.newsEntity = (OtherSchoolNewsEntity) result;
			// The entity's list is handed to the adapter as it stands.
			activity.adapter.setModules(activity.newsEntity.list);
		} else if (result instanceof ResultEntity) {
			ToastUtils.showToast(((ResultEntity) result).getMessage());
		} else {
			ToastUtils.showToast(R.string.network_or_server_error);
		}
		// The button is only added when newsEntity exists, so a failed load leaves the title bar
		// without it.
		if (!activity.isSubordinate && activity.newsEntity != null) {
			// A school that is already a favorite shows the remove icon, otherwise the add icon.
			int favoriteIcon = activity.newsEntity.favorite? R.drawable.icon_remove_favorite : R.drawable.icon_add_favorite;
			activity.updateSubTitleBar(activity.title, favoriteIcon, new FavoriteClickListener(activity));
		}
	}
}
