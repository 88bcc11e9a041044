/*
 * Records the tapped year grade on the activity and marks it selected in the adapter; the value is
 * only sent when the save button is tapped. The position indexes the trimmed years list that the
 * adapter displays.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.jentity.YearGradeEntity;

final class SetClassYearItemClickListener implements AdapterView.OnItemClickListener {
	final SetClassYearActivity activity;

	SetClassYearItemClickListener(final SetClassYearActivity setClassYearActivity) {
		this.activity = setClassYearActivity;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		this.activity.yearGrade = ((YearGradeEntity) this.activity.years.get(position)).yeargrade;
		this.activity.yearGradeAdapter.setSelectedYearGrade(this.activity.yearGrade);
	}
}
