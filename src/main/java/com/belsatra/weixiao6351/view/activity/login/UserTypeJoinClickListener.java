/*
 * On a click, opens the next join screen for the role in ChooseUserTypeActivity.type, using
 * request code 0. Type 7 starts TeacherJoinActivity with userType, isChange and the constructor's
 * type as "type". Every other value starts StudentJoinClassActivity with userType alone.
 */
package com.belsatra.weixiao6351.view.activity.login;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.view.activity.classes.StudentJoinClassActivity;

final class UserTypeJoinClickListener implements View.OnClickListener
{
	final ChooseUserTypeActivity activity;
	/**
	 * Passed on as the "type" extra, and only on the teacher path.
	 */
	final int userType;

	UserTypeJoinClickListener(ChooseUserTypeActivity chooseusertypeactivity, int type)
	{
		super();
		activity = chooseusertypeactivity;
		userType = type;
		
	}

	public final void onClick(View view)
	{
		// activity.type is read at click time, so the latest radio choice applies, not a value
		// captured when the listener was built.
		if (activity.type == 7) {
			Intent intent = new Intent(activity, TeacherJoinActivity.class);
			intent.putExtra("userType", activity.type);
			intent.putExtra("isChange", activity.isChangeMode);
			intent.putExtra("type", userType);
			activity.startActivityForResult(intent, 0);
		} else {
			Intent intent = new Intent(activity, StudentJoinClassActivity.class);
			intent.putExtra("userType", activity.type);
			activity.startActivityForResult(intent, 0);
		}
	}
}
