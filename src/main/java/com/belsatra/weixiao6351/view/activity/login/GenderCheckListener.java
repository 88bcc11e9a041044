/*
 * Keeps TeacherJoinActivity.gender in step with the gender radio group. The female option stores 2
 * and any other checked id stores 1.
 */
package com.belsatra.weixiao6351.view.activity.login;

import android.widget.RadioGroup;

import com.belsatra.weixiao6351.R;

final class GenderCheckListener
	implements RadioGroup.OnCheckedChangeListener
{

	final TeacherJoinActivity activity;
	
	GenderCheckListener(TeacherJoinActivity teacherjoinactivity)
	{
		super();
		activity = teacherjoinactivity;
	}

	public final void onCheckedChanged(RadioGroup radiogroup, int checkedId)
	{
		if (checkedId == R.id.female)
		{
			activity.gender = 2;
		} else
		{
			activity.gender = 1;
		}
	}
}
