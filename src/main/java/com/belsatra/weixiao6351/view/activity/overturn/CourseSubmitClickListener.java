/*
 * Opens the subscribe form for the class list's current school, grade and subject, with the
 * checked names fixed when the listener was built.
 */
package com.belsatra.weixiao6351.view.activity.overturn;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.R;

final class CourseSubmitClickListener implements View.OnClickListener {
    final OverturnClassListActivity activity;
    final String checkedNames;

    CourseSubmitClickListener(OverturnClassListActivity activity, String checkedNames) {
        this.activity = activity;
        this.checkedNames = checkedNames;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, SubscribeCourseActivity.class);
        intent.putExtra("school", activity.schoolId);
        intent.putExtra("grade", activity.gradeId);
        intent.putExtra("title", activity.getString(R.string.subscribe));
        // Sent as a string, the same type SubmitSelectedCoursesListener uses for its comma-joined
        // ids under this key.
        intent.putExtra("course", String.valueOf(activity.subjectId));
        intent.putExtra("checkedNames", checkedNames);
        // The result is set on the list screen before the form starts, so when this screen
        // finishes it reports RESULT_OK to its caller.
        activity.setResult(Activity.RESULT_OK);
        activity.startActivityForResult(intent, 0);
    }
}
