/*
 * Reacts to the change-user confirmation dialog. A button code of 12345 calls
 * AppNavigator.relogin(), and every button closes the dialog.
 */
package com.belsatra.weixiao6351.view.activity.login;

import android.content.DialogInterface;

import com.belsatra.weixiao6351.controller.wiki.AppNavigator;

final class ChangeUserDialogListener
	implements android.content.DialogInterface.OnClickListener
{
	final ChangeUserClickListener parent;

	ChangeUserDialogListener(ChangeUserClickListener changeuserclicklistener)
	{
		parent = changeuserclicklistener;
	}

	public final void onClick(DialogInterface dialoginterface, int which)
	{
		switch (which)
		{
		case 12345:
			AppNavigator.relogin();
			
			break;
		}
		// Runs after the switch for any button code, so the dialog closes whether or not relogin
		// was triggered.
		dialoginterface.dismiss();
	}
}
