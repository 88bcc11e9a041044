/*
 * Opens the grades screen for the tapped school, passing only its id under the key school.
 */
package com.belsatra.weixiao6351.view.activity.overturn;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.jentity.OverturnSchoolEntity;

final class SchoolItemClickListener implements AdapterView.OnItemClickListener {
    final JoinInvertedSchoolListActivity activity;

    SchoolItemClickListener(JoinInvertedSchoolListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes activity.schools, the list SchoolListCallback stores and hands to
        // the adapter.
        long schoolId = ((OverturnSchoolEntity) activity.schools.get(position)).id;

        Intent intent = new Intent(activity, InvertedGradesActivity.class);
        intent.putExtra("school", schoolId);
        activity.startActivity(intent);
    }
}
