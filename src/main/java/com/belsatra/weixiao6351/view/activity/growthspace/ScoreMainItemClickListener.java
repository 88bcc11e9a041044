/*
 * Opens the single-subject score page for a tapped course in the loaded exam. It passes the course
 * id and name, plus the activity's courseId under "cid".
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class ScoreMainItemClickListener implements AdapterView.OnItemClickListener
{
	final ScoreMainActivity activity;

	ScoreMainItemClickListener(ScoreMainActivity activity)
	{
		this.activity = activity;
	}

	@Override	
	public final void onItemClick(AdapterView<?> parent, View view, int position,
	                              long id)
	{
		Intent intent = new Intent(activity, SingleScoreActivity.class);
		// Position indexes growthMain.exam.courses directly, so the grid must list courses in that
		// order and growthMain must be loaded before any tap.
		intent.putExtra("course",
		                activity.growthMain.exam.courses.get(position).id);
		intent.putExtra("cid", activity.courseId);
		intent.putExtra("name", activity.growthMain.exam.courses.get(position).name);
		activity.startActivity(intent);
	}
}
