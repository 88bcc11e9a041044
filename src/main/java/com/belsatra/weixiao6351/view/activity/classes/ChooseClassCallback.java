/*
 * Handles the result of a class-list request for ChooseClassActivity. It hides the loading layout,
 * then shows a server message, shows a network error, or fills the list view with the returned
 * classes.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.MyClassListEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.view.adapter.MyClassAdapter2;

final class ChooseClassCallback implements ResultCallback {

	final ChooseClassActivity activity;

	ChooseClassCallback(ChooseClassActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		// Hidden first so the loading view goes away on every outcome, failures included.
		activity.loadingLayout.setVisibility(View.GONE);
		if (result != null) {
			// A ResultEntity means the server sent a message instead of a list, and any other
			// non-null result is cast to MyClassListEntity.
			if (result instanceof ResultEntity) {
				ToastUtils.showToast(((ResultEntity) result).getMessage());
			} else {
				MyClassListEntity list = (MyClassListEntity) result;
				activity.classes = list.list;

				// The adapter is built and attached once, on the first result; later results only
				// swap its data and notify it.
				if (activity.classAdapter == null) {
					activity.classAdapter = new MyClassAdapter2(activity.classes, activity.context);
					activity.classListView.setAdapter(activity.classAdapter);
				} else {
					activity.classAdapter.setClasses(activity.classes);
					activity.classAdapter.notifyDataSetChanged();
				}
			}
		} else {
			ToastUtils.showToast(R.string.network_or_server_error);
		}
	}
}
