/*
 * Button handler for the logout confirmation dialog. It calls the navigator's relogin only when
 * the button code equals 12345, and it dismisses the dialog for every button.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.DialogInterface;

import com.belsatra.weixiao6351.controller.wiki.AppNavigator;

final class LogoutDialogClickListener implements DialogInterface.OnClickListener {
	final StudentJoinClassLogoutListener owner;

	LogoutDialogClickListener(final StudentJoinClassLogoutListener studentJoinClassLogoutListener) {
		this.owner = studentJoinClassLogoutListener;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		if (which == 12345) {
			AppNavigator.relogin();
		}
		dialog.dismiss();
	}
}
