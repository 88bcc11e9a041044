/*
 * Handles the save-phone result for ResetPhoneActivity. It closes the progress dialog and toasts
 * the server message. On success it reports 22006 if the activity already had a phone and 22004
 * otherwise, stores activity.phone as the user's number and finishes with result -1
 * (Activity.RESULT_OK).
 */
package com.belsatra.weixiao6351.view.activity.login;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class ResetPhoneResultCallback implements ResultCallback
{
	final ResetPhoneActivity activity;

	ResetPhoneResultCallback(ResetPhoneActivity resetphoneactivity)
	{
		activity = resetphoneactivity;
	}

	public final void onResult(Object obj)
	{
		activity.progressDialog.dismiss();
		if (obj != null)
		{
			ResultEntity resultentity = (ResultEntity)obj;
			ToastUtils.showLongToast(resultentity.getMessage());
			if (resultentity.isResult())
			{
				// hasPhone chooses which of the two usage events is reported.
				if (activity.hasPhone)
				{
					UsageReporter.getInstance();
					UsageReporter.report(22006);
				} else
				{
					UsageReporter.getInstance();
					UsageReporter.report(22004);
				}
				// The number is stored only after the server confirms, so a failed save leaves the
				// local value unchanged.
				PreferenceStore.getInstance().setUserTel(activity.phone);
				activity.setResult(-1);
				activity.finish();
			}
		} else
		{
			ToastUtils.showLongToast(activity.getString(R.string.network_or_server_error));
		}
	}
}
