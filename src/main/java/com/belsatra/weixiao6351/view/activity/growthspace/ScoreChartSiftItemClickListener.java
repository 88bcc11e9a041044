/*
 * Ends the course filter screen when a course is tapped. It returns that course's id and name as
 * RESULT_OK extras, then closes the screen.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.jentity.SiftCourseEntity;

final class ScoreChartSiftItemClickListener implements AdapterView.OnItemClickListener
{
	final ScoreChartSiftActivity activity;

	ScoreChartSiftItemClickListener(ScoreChartSiftActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
	                              long id)
	{
		// Indexed by position, so courseList must hold SiftCourseEntity items in the same order as
		// the adapter rows.
		SiftCourseEntity entity = (SiftCourseEntity) activity.courseList.get(position);
		Intent intent = new Intent();
		intent.putExtra("course", entity.id);
		intent.putExtra("name", entity.name);
		activity.siftAdapter.setSelectedId(activity.courseId);
		// setResult comes before finish, so the result is in place when the screen closes.
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
