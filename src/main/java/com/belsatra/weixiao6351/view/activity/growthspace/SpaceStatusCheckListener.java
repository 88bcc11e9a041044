/*
 * Keeps the pay button enabled only while the watched checkbox is checked. Unchecking it disables
 * the button again.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.widget.CompoundButton;

final class SpaceStatusCheckListener implements CompoundButton.OnCheckedChangeListener
{
	final SpaceStatusActivity activity;

	SpaceStatusCheckListener(SpaceStatusActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		activity.payButton.setEnabled(isChecked);
	}
}
