/*
 * Fills the courses screen for one school and grade from a server answer. The loading layout is
 * hidden first for every outcome. A ResultEntity or no answer only shows a toast and leaves the
 * earlier list shown. A course list replaces activity.courses and unSubscribedCourses is rebuilt
 * from it; the adapter is created on the first answer and reused after that.
 */
package com.belsatra.weixiao6351.view.activity.overturn;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.CourseEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.view.adapter.SiftClassAdapter;

import java.util.ArrayList;
import java.util.List;

final class InvertedCoursesCallback implements ResultCallback {
    final InvertedCoursesActivity activity;

    InvertedCoursesCallback(InvertedCoursesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object entity) {
        activity.loadingLayout.setVisibility(View.GONE);
        if (entity != null) {
            if (entity instanceof ResultEntity) {
                ResultEntity result = (ResultEntity) entity;

                ToastUtils.showToast(result.getMessage());
            } else {
                activity.courses = (List<CourseEntity>) entity;
                // A new list is made each time, so courses from an earlier answer never stay in
                // it; a null or empty answer leaves it empty.
                activity.unSubscribedCourses = new ArrayList<>();

                if (activity.courses != null && !activity.courses.isEmpty()) {
                    for (CourseEntity course : activity.courses) {
                        // subscribe == 0 marks a course not yet subscribed; subscribed ones (1, as
                        // InvertedCourseClickListener tests) are left out.
                        if (course.subscribe == 0) {
                            activity.unSubscribedCourses.add(course);
                        }
                    }
                }

                // The adapter is created once and bound to the list view; later answers hand it
                // the new list and redraw.
                if (activity.adapter == null) {
                    activity.adapter = new SiftClassAdapter(activity.courses, activity);
                    activity.listView.setAdapter(activity.adapter);
                } else {
                    activity.adapter.setCourses(activity.courses);
                    activity.adapter.notifyDataSetChanged();
                }
            }
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
