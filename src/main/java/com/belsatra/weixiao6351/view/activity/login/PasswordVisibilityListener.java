/*
 * Switches whether ResetPasswordActivity's old, new and confirm password fields show their text.
 * Checked applies input type 0x90, the visible-password variation value. Unchecked applies 0x81,
 * the text class combined with the password variation.
 */
package com.belsatra.weixiao6351.view.activity.login;

import android.widget.CompoundButton;

final class PasswordVisibilityListener
implements android.widget.CompoundButton.OnCheckedChangeListener
{
	final ResetPasswordActivity activity;

	PasswordVisibilityListener(ResetPasswordActivity resetpasswordactivity)
	{
		activity = resetpasswordactivity;
	}

	public final void onCheckedChanged(CompoundButton compoundbutton, boolean isChecked)
	{
		if (isChecked) {
			activity.oldPasswordEdit.setInputType(0x90);
			// After each type change the field's cursor is placed at the end of its text, so
			// typing continues after the existing characters.
			activity.oldPasswordEdit.setSelection(activity.oldPasswordEdit.length());
			activity.newPasswordEdit.setInputType(0x90);
			activity.newPasswordEdit.setSelection(activity.newPasswordEdit.length());
			activity.confirmPasswordEdit.setInputType(0x90);
			activity.confirmPasswordEdit.setSelection(activity.confirmPasswordEdit.length());
		} else {
			// All three fields are switched together, so they always share one visibility state.
			activity.oldPasswordEdit.setInputType(0x81);
			activity.oldPasswordEdit.setSelection(activity.oldPasswordEdit.length());
			activity.newPasswordEdit.setInputType(0x81);
			activity.newPasswordEdit.setSelection(activity.newPasswordEdit.length());
			activity.confirmPasswordEdit.setInputType(0x81);
			activity.confirmPasswordEdit.setSelection(activity.confirmPasswordEdit.length());
		}
	}
}
