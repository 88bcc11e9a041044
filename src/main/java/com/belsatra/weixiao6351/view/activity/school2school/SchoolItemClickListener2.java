/*
 * Opens the news screen of another school when a row in the school search results is tapped. The
 * chosen school is read from the search activity's schoolList, and its name, id and favorite flag
 * are passed along as extras.
 */
package com.belsatra.weixiao6351.view.activity.school2school;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class SchoolItemClickListener2 implements AdapterView.OnItemClickListener {
	final SchoolContactSearchActivity activity;

	SchoolItemClickListener2(SchoolContactSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Taps with a negative row id, or taps before any results exist, do nothing. Otherwise the
        // row id, not the position, indexes schoolList, so id 3 opens schoolList.get(3).
        if (id < 0 || activity.schoolList == null) {
            return;
        }
        int index = (int) id;
        Intent intent = new Intent(activity, OtherSchoolNewsActivity.class);
        intent.putExtra("title", activity.schoolList.get(index).name);
        intent.putExtra("sid", activity.schoolList.get(index).sid + "");
        intent.putExtra("favorite", activity.schoolList.get(index).favorite);
        activity.startActivity(intent);
	}
}
