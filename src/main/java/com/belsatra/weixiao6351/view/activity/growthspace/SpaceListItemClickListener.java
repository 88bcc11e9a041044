/*
 * Opens the space check page for a tapped student, passing the class id with that student's number
 * and name.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.jentity.StudentSpaceEntity;

final class SpaceListItemClickListener implements AdapterView.OnItemClickListener
{
	final SpaceListActivity activity;

	SpaceListItemClickListener(SpaceListActivity activity)
	{
		this.activity = activity;
	}

	@Override	
	public final void onItemClick(AdapterView<?> parent, View view,
	                              int position, long id)
	{
		// Position indexes studentSpaces, whose items must be StudentSpaceEntity objects in
		// adapter row order.
		StudentSpaceEntity entity = (StudentSpaceEntity) activity.studentSpaces.get(position);
		Intent intent = new Intent(activity, CheckSpaceActivity.class);
		intent.putExtra("cid", activity.classId);
		intent.putExtra("number", entity.number);
		intent.putExtra("name", entity.name);
		activity.startActivity(intent);
	}
}
