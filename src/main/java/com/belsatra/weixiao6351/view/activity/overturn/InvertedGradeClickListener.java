/*
 * Opens the courses screen for a tapped grade. It sends the grades screen's school id together
 * with the grade id read from activity.grades at the tapped position.
 */
package com.belsatra.weixiao6351.view.activity.overturn;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.jentity.GradeEntity;

final class InvertedGradeClickListener implements AdapterView.OnItemClickListener {
    final InvertedGradesActivity activity;

    InvertedGradeClickListener(InvertedGradesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long gradeId = ((GradeEntity) activity.grades.get(position)).id;

        // The redraw happens before the next screen starts and changes no data.
        activity.adapter.notifyDataSetChanged();

        Intent intent = new Intent(activity, InvertedCoursesActivity.class);
        intent.putExtra("school", activity.schoolId);
        intent.putExtra("grade", gradeId);

        activity.startActivity(intent);
    }
}
