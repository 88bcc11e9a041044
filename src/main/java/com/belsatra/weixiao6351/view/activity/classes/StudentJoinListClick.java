/*
 * Opens JoinClassListActivity with type 1001 for a result with request code 2, which tells its
 * return apart from the parenthood picker's code 0.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Intent;
import android.view.View;

final class StudentJoinListClick implements View.OnClickListener {
    final StudentJoinClassActivity activity;

    StudentJoinListClick(StudentJoinClassActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, JoinClassListActivity.class);
        intent.putExtra("type", 1001);
        activity.startActivityForResult(intent, 2);
    }
}
