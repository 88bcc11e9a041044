/*
 * Stores the checked radio button's view id as the class type value, then has the activity refresh
 * the type description.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.widget.RadioGroup;

final class SetClassTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
	final SetClassTypeActivity activity;

	SetClassTypeCheckListener(final SetClassTypeActivity setClassTypeActivity) {
		this.activity = setClassTypeActivity;
	}

	@Override
	public final void onCheckedChanged(final RadioGroup group, final int checkId) {
		this.activity.classType = checkId;
		this.activity.showTypeInfo();
	}
}
