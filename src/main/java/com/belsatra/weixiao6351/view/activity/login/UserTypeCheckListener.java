/*
 * Maps the selected role radio button to ChooseUserTypeActivity.type: teacher stores 7, student 0
 * and parent 6. Any other id leaves the value unchanged.
 */
package com.belsatra.weixiao6351.view.activity.login;

import android.widget.RadioGroup;

import com.belsatra.weixiao6351.R;

final class UserTypeCheckListener
	implements RadioGroup.OnCheckedChangeListener
{
	final ChooseUserTypeActivity activity;

	UserTypeCheckListener(ChooseUserTypeActivity chooseusertypeactivity)
	{
		activity = chooseusertypeactivity;
	}

	public final void onCheckedChanged(RadioGroup radiogroup, int checkedId)
	{
		if (checkedId == R.id.rb_teacher)
		{
			activity.type = 7;
		} else
		if (checkedId == R.id.rb_student)
		{
			activity.type = 0;
		} else
		if (checkedId == R.id.rb_parent)
		{
			activity.type = 6;
		}
	}
}
