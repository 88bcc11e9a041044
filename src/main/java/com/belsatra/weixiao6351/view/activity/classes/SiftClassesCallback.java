/*
 * Handles the grade list response for the sift screen by hiding the loading view, then toasting on
 * a null or ResultEntity result or storing and binding the list. The adapter is built only when
 * none exists, using the currently selected grade; later responses swap its data and notify it.
 * The stored list is the one the item click listener indexes by position.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.view.adapter.GradeAdapter;

import java.util.List;

final class SiftClassesCallback implements ResultCallback {
	final SiftClassesActivity activity;

	SiftClassesCallback(final SiftClassesActivity siftClassesActivity) {
		this.activity = siftClassesActivity;
	}

	@Override
	public final void onResult(final Object result) {
		this.activity.loadingLayout.setVisibility(View.GONE);
		if (result == null) {
			ToastUtils.showToast(R.string.network_or_server_error);
			return;
		}
		if (result instanceof ResultEntity) {
			ToastUtils.showToast(((ResultEntity) result).getMessage());
		} else {
			this.activity.classes = (List) result;
			if (this.activity.adapter == null) {
				this.activity.adapter = new GradeAdapter(this.activity.classes, this.activity.selectedGrade, this.activity);
				this.activity.listView.setAdapter(this.activity.adapter);
			} else {
				this.activity.adapter.setGrades(this.activity.classes);
				this.activity.adapter.notifyDataSetChanged();
			}
		}
	}
}
