/*
 * Handles the password-change result for ResetPasswordActivity. It closes the progress dialog and
 * toasts the server message. On success it reports usage event 11008 and finishes the activity; a
 * null result toasts the network-or-server error.
 */
package com.belsatra.weixiao6351.view.activity.login;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class ResetPasswordCallback implements ResultCallback
{
	final ResetPasswordActivity activity;

	ResetPasswordCallback(ResetPasswordActivity resetpasswordactivity)
	{
		activity = resetpasswordactivity;
	}

	public final void onResult(Object obj)
	{
		activity.progressDialog.dismiss();
		if (obj != null)
		{
			ResultEntity resultentity = (ResultEntity)obj;
			ToastUtils.showToast(resultentity.getMessage());
			// A failed result keeps the activity open with the message shown, so the user can edit
			// and retry.
			if (resultentity.isResult())
			{
				UsageReporter.getInstance();
				UsageReporter.report(11008);
				activity.finish();
			}
		} else
		{
			ToastUtils.showToast(R.string.network_or_server_error);
		}
	}
}
