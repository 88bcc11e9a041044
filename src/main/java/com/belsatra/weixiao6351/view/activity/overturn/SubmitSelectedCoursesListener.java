/*
 * Sends the chosen unsubscribed courses to the subscribe form as two comma-joined strings, one of
 * ids and one of names, in selection order. At least one course must be chosen first.
 */
package com.belsatra.weixiao6351.view.activity.overturn;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.CourseEntity;

final class SubmitSelectedCoursesListener  implements View.OnClickListener {
    final UnSubscribedCoursesActivity activity;

    SubmitSelectedCoursesListener(UnSubscribedCoursesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.selectedCourses.isEmpty()) {
            ToastUtils.showToast(activity.getString(R.string.check_one_at_least));
        } else {
            Intent intent = new Intent(activity, SubscribeCourseActivity.class);
            intent.putExtra("school", activity.schoolId);
            intent.putExtra("grade", activity.gradeId);
            intent.putExtra("title", activity.getString(R.string.subscribe));
            StringBuilder courseIds = new StringBuilder();
            StringBuilder courseNames = new StringBuilder();

            // Each entry is prefixed with a comma and the first character is then dropped. For
            // example, courses 3 "Math" and 5 "Art" give ",3,5", then "3,5" and "Math,Art". The
            // emptiness check above means there is always a leading comma to drop.
            for (CourseEntity course : activity.selectedCourses) {
                courseIds.append(",").append(course.id);
                courseNames.append(",").append(course.name);
            }
            String ids = courseIds.toString().substring(1);
            String names = courseNames.toString().substring(1);
            intent.putExtra("course", ids);
            intent.putExtra("checkedNames", names);

            activity.startActivity(intent);
        }
    }
}
