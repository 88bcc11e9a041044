/*
 * Toggles a tapped course in the unsubscribed-courses selection and redraws the list with the new
 * checked ids.
 */
package com.belsatra.weixiao6351.view.activity.overturn;

import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.jentity.CourseEntity;

final class CourseToggleListener implements AdapterView.OnItemClickListener {
    final UnSubscribedCoursesActivity activity;

    CourseToggleListener(UnSubscribedCoursesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CourseEntity course = activity.courses.get(position);
        long subjectId = course.id;

        // selectedIds and selectedCourses are parallel lists, so the id's index is read first and
        // the same slot is dropped from both. For example, with ids [7, 9] and courses [A, B],
        // tapping course 7 removes index 0 from each. Long.valueOf makes the call remove the
        // element equal to the id, not an index.
        if (activity.selectedIds.contains(subjectId)) {
            int index = activity.selectedIds.indexOf(subjectId);
            activity.selectedIds.remove(Long.valueOf(subjectId));
            activity.selectedCourses.remove(index);
        } else {
            activity.selectedIds.add(subjectId);
            activity.selectedCourses.add(course);
        }

        activity.adapter.setCheckedIds(activity.selectedIds);
        activity.adapter.notifyDataSetChanged();
    }
}
