package com.belsatra.weixiao6351.view.activity.login;

import android.view.View;

final class ResetPhoneClickListener
implements android.view.View.OnClickListener
{
	final ResetPhoneActivity activity;

	ResetPhoneClickListener(ResetPhoneActivity resetphoneactivity)
	{
		activity = resetphoneactivity;
	}

	/**
	 * All click handling lives in ResetPhoneActivity.savePhone; this listener only forwards the
	 * activity.
	 */
	public final void onClick(View view)
	{
		ResetPhoneActivity.savePhone(activity);
	}
}
