/*
 * Handles a tap on a grade in the sift screen. It returns the tapped grade as a result only when
 * it changes the filter, and it always finishes the screen.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.model.jentity.YearGradeEntity;

final class SiftClassesItemClickListener implements AdapterView.OnItemClickListener {
	final SiftClassesActivity activity;

	SiftClassesItemClickListener(final SiftClassesActivity siftClassesActivity) {
		this.activity = siftClassesActivity;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		String selectedGrade = ((YearGradeEntity) this.activity.classes.get(position)).yeargrade;
		Intent intent = new Intent();
		intent.putExtra("yeargrade", selectedGrade);
		// With no current grade, any grade except "0" counts as a change, so tapping "0" closes
		// without a result. With a current grade, only a different one is returned; for example,
		// current "2015" and tapped "2016" sets the result, while tapping "2015" again does not.
		if (StringUtils.isEmpty(this.activity.selectedGrade)) {
			if (!selectedGrade.equals("0")) {
				this.activity.adapter.setSelectedGrade(this.activity.selectedGrade);
				this.activity.adapter.notifyDataSetChanged();
				this.activity.setResult(-1, intent);
			}
		} else if (!selectedGrade.equals(this.activity.selectedGrade)) {
			this.activity.adapter.setSelectedGrade(this.activity.selectedGrade);
			this.activity.adapter.notifyDataSetChanged();
			this.activity.setResult(-1, intent);
		}
		this.activity.finish();
	}
}
