/*
 * Opens the single-subject score page for a tapped course in this screen's exam. It sends the same
 * extras the score main page sends.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class TotalScoreDetailItemClickListener implements
		AdapterView.OnItemClickListener
{
	final TotalScoreDetailActivity activity;

	TotalScoreDetailItemClickListener(TotalScoreDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
	                              long id)
	{
		Intent intent = new Intent(activity, SingleScoreActivity.class);
		intent.putExtra("cid", activity.courseId);
		// activity.exam is set by TotalScoreDetailLoadCallback, so taps need that load first.
		// Position indexes exam.courses.
		intent.putExtra("course", activity.exam.courses.get(position).id);
		intent.putExtra("name", activity.exam.courses.get(position).name);
		activity.startActivity(intent);
	}
}
