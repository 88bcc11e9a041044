/*
 * On a click, reads ResetPhoneActivity's phone field. If it is non-empty, it shows the progress
 * dialog and asks AccountController.loadByPhone to check the number, with PhoneCheckCallback
 * receiving the result. An empty field only shows a prompt toast.
 */
package com.belsatra.weixiao6351.view.activity.login;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.AccountController;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;

final class PhoneCheckClickListener
implements android.view.View.OnClickListener
{
	final ResetPhoneActivity activity;

	PhoneCheckClickListener(ResetPhoneActivity resetphoneactivity)
	{
		activity = resetphoneactivity;
	}

	public final void onClick(View view)
	{
		String phone = activity.phoneEdit.getText().toString();
		if (StringUtils.isEmpty(phone))
		{
			ToastUtils.showToast(R.string.tip_please_input_phone);
		} else
		{
			// The dialog is shown before the request, and PhoneCheckCallback dismisses it when the
			// result arrives.
			activity.progressDialog.show();
			AccountController.getInstance().loadByPhone(phone, new PhoneCheckCallback(this));
		}
	}
}
