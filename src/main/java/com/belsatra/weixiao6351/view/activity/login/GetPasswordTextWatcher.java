/*
 * Enables GetPasswordActivity's verify-code button only while the phone field holds a number
 * accepted by RegisterActivity.isValidPhone. The check reruns on every text change.
 */
package com.belsatra.weixiao6351.view.activity.login;

import android.text.Editable;
import android.text.TextWatcher;

final class GetPasswordTextWatcher
implements TextWatcher
{
	final GetPasswordActivity activity;

	GetPasswordTextWatcher(GetPasswordActivity getpasswordactivity)
	{
		activity = getpasswordactivity;
	}

	public final void afterTextChanged(Editable editable)
	{
	}

	public final void beforeTextChanged(CharSequence charsequence, int start, int count, int after)
	{
	}

	public final void onTextChanged(CharSequence charsequence, int start, int before, int count)
	{
		// Reads the whole field text, so every edit, including deletions, re-evaluates the button
		// state.
		String phone = activity.phoneEdit.getText().toString();
		if (RegisterActivity.isValidPhone(phone))
		{
			activity.verifyCodeButton.setEnabled(true);
		} else
		{
			activity.verifyCodeButton.setEnabled(false);
		}
	}
}
