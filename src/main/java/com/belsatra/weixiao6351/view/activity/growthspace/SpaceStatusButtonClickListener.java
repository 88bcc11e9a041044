/*
 * Dispatches taps on the space status screen by view id to the pay, rules and discount pages on
 * the activity. Other ids do nothing.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.view.View;

import com.belsatra.weixiao6351.R;

final class SpaceStatusButtonClickListener implements View.OnClickListener
{
	final SpaceStatusActivity activity;

	SpaceStatusButtonClickListener(SpaceStatusActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		switch (view.getId()) {
			// The pay button is only enabled while the box watched by SpaceStatusCheckListener is
			// checked.
			case R.id.btn_pay:
			{
				SpaceStatusActivity.openPayPage(activity);
				break;
			}
			case R.id.tv_rules:
			{
				SpaceStatusActivity.openHelpPage(activity);
				break;
			}
			case R.id.tv_tip:
			{
				SpaceStatusActivity.openDiscountPage(activity);
				break;
			}
			default: break;
		}
	}
}
