/*
 * Maps the gender radio group to a numeric code on the activity: the female button sets 2 and any
 * other checked id sets 1, so once a button is checked the value is always 1 or 2.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.widget.RadioGroup;

import com.belsatra.weixiao6351.R;

final class StudentJoinClassGenderListener implements RadioGroup.OnCheckedChangeListener {
	final StudentJoinClassActivity activity;

	StudentJoinClassGenderListener(final StudentJoinClassActivity studentJoinClassActivity) {
		this.activity = studentJoinClassActivity;
	}

	@Override
	public final void onCheckedChanged(final RadioGroup group, final int checkId) {
		if (checkId == R.id.female) {
			this.activity.gender = 2;
		} else {
			this.activity.gender = 1;
		}
	}
}
