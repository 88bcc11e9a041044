/*
 * Opens SchoolListBureauActivity from the headline list with from set to 1 and the title 下属学校. It
 * is started for a result with request code 0, so the outcome returns to HeadlineListActivity.
 */
package com.belsatra.weixiao6351.view.activity.news;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.view.activity.other.SchoolListBureauActivity;

final class SubordinateSchoolClickListener implements View.OnClickListener {

    final HeadlineListActivity activity;

    SubordinateSchoolClickListener(HeadlineListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, SchoolListBureauActivity.class);
        intent.putExtra("from", 1);
        intent.putExtra("title", "下属学校");
        activity.startActivityForResult(intent, 0);
    }
}
