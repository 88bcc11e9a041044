/*
 * Exits the total score detail screen from a dialog button. It ignores which and only calls
 * finish.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.content.DialogInterface;

final class TotalScoreDetailExitListener implements DialogInterface.OnClickListener
{
	final TotalScoreDetailActivity activity;

	TotalScoreDetailExitListener(TotalScoreDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		activity.finish();
	}
}
