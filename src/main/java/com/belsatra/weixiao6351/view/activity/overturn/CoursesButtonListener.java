/*
 * Handles the title-bar button of InvertedCoursesActivity. When the activity holds a non-empty
 * unSubscribedCourses list, it opens UnSubscribedCoursesActivity with the school id, the grade id
 * and that list; otherwise it shows the all-subscribed toast.
 */
package com.belsatra.weixiao6351.view.activity.overturn;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;

import java.io.Serializable;

final class CoursesButtonListener implements View.OnClickListener {

    final InvertedCoursesActivity activity;

    CoursesButtonListener(InvertedCoursesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // 订制课程
        if (activity.unSubscribedCourses != null && !activity.unSubscribedCourses.isEmpty()) {
            // 跳转到订制课程页面
            Intent intent = new Intent(activity, UnSubscribedCoursesActivity.class);
            intent.putExtra("school", activity.schoolId);
            intent.putExtra("grade", activity.gradeId);
            // The list travels as a Serializable extra under "courses", the same key
            // UnSubscribedCoursesActivity reads back with getSerializableExtra.
            intent.putExtra("courses", (Serializable) activity.unSubscribedCourses);
            activity.startActivity(intent);
        } else {
            ToastUtils.showToast(activity.getString(R.string.all_subscribed));
        }
    }
}
