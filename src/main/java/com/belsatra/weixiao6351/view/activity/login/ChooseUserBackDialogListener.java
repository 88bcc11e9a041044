/*
 * Handles ChooseUserTypeActivity's back-confirmation dialog. Every button closes the activity's
 * backDialog, and any code other than 54321 also calls AppNavigator.broadcastFinishAll().
 */
package com.belsatra.weixiao6351.view.activity.login;

import android.content.DialogInterface;

import com.belsatra.weixiao6351.controller.wiki.AppNavigator;

final class ChooseUserBackDialogListener
	implements android.content.DialogInterface.OnClickListener
{
	final ChooseUserTypeActivity activity;
	
	ChooseUserBackDialogListener(ChooseUserTypeActivity chooseusertypeactivity)
	{
		super();
		activity = chooseusertypeactivity;
	}

	public final void onClick(DialogInterface dialoginterface, int which)
	{
		// Only the value 54321 just dismisses; any other button value also broadcasts the
		// finish-all request.
		if (which == 54321)
		{
			activity.backDialog.dismiss();
		} else
		{
			activity.backDialog.dismiss();
			
			AppNavigator.broadcastFinishAll();
		}
	}
}
