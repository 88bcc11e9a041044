/*
 * Handles the enrollment year list response for the year screen by hiding the loading view and
 * then toasting or binding. A null or ResultEntity result only produces a toast. Otherwise the
 * list is stored and bound: the adapter is created with the current year grade on the first load
 * and updated in place afterward.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.view.adapter.YearGradeAdapter;

import java.util.List;

final class SetClassYearCallback implements ResultCallback {
	final SetClassYearActivity activity;

	SetClassYearCallback(final SetClassYearActivity setClassYearActivity) {
		this.activity = setClassYearActivity;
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
			this.activity.years = (List) result;
			// The first returned entry is removed before display, so both the shown rows and the
			// indexes used on tap start from the second returned item.
			this.activity.years.remove(0);
			if (this.activity.yearGradeAdapter == null) {
				this.activity.yearGradeAdapter = new YearGradeAdapter(this.activity.years, this.activity.yearGrade, this.activity);
				this.activity.listView.setAdapter(this.activity.yearGradeAdapter);
			} else {
				this.activity.yearGradeAdapter.setGrades(this.activity.years);
				this.activity.yearGradeAdapter.notifyDataSetChanged();
			}
		}
	}
}
