/*
 * Opens ChooseParenthoodActivity for a result with request code 0; the picked row comes back as
 * name and id extras.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Intent;
import android.view.View;

final class StudentJoinParenthoodClick implements View.OnClickListener {
    final StudentJoinClassActivity activity;

    StudentJoinParenthoodClick(StudentJoinClassActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, ChooseParenthoodActivity.class);
        activity.startActivityForResult(intent, 0);
    }
}
