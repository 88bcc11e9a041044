/*
 * Opens the course filter screen for the chart, passing the class and the current course. It waits
 * for the pick under request code 0.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.content.Intent;
import android.view.View;

final class ScoreChartSiftClickListener implements View.OnClickListener
{
	final ScoreChartActivity activity;

	ScoreChartSiftClickListener(ScoreChartActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent(activity, ScoreChartSiftActivity.class);
		intent.putExtra("cid", activity.classId);
		intent.putExtra("course", activity.courseId);
		// The chosen course comes back through the activity's result handling under request code
		// 0.
		activity.startActivityForResult(intent, 0);
	}
}
