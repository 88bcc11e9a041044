/*
 * Opens the flipped-classroom class list for a tapped course, passing school, grade, subject id
 * and course name from the courses screen.
 */
package com.belsatra.weixiao6351.view.activity.overturn;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.jentity.CourseEntity;

final class InvertedCourseClickListener implements AdapterView.OnItemClickListener {
    final InvertedCoursesActivity activity;

    InvertedCourseClickListener(InvertedCoursesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CourseEntity course = activity.courses.get(position);
        long subjectId = course.id;

        // The adapter is redrawn before the new screen starts, with no data change made here.
        activity.adapter.notifyDataSetChanged();

        Intent intent = new Intent(activity, OverturnClassListActivity.class);
        intent.putExtra("school_id", activity.schoolId);
        intent.putExtra("subject_id", subjectId);
        intent.putExtra("grade_id", activity.gradeId);
        intent.putExtra("courseName", course.name);

        // Only a subscribed course (subscribe == 1) gets isReadOnly set to false; for any other
        // value the extra is left out.
        if (course.subscribe == 1) {
            intent.putExtra("isReadOnly", false);
        }

        intent.putExtra("title", activity.getString(R.string.flipped_classroom));

        activity.startActivity(intent);
    }
}
