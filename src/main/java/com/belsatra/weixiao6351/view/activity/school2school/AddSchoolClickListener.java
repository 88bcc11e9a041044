/*
 * Title-bar action of SchoolContactListActivity that opens WikiRegionsActivity to add a school,
 * passing a "type" extra of 1.
 */
package com.belsatra.weixiao6351.view.activity.school2school;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.view.activity.wiki.WikiRegionsActivity;

/**
 * 跳转至“添加学校”
 */
final class AddSchoolClickListener implements View.OnClickListener {
    final SchoolContactListActivity activity;

    AddSchoolClickListener(SchoolContactListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, WikiRegionsActivity.class);
        // The region screen reads this "type" extra.
        intent.putExtra("type", 1);
        activity.startActivity(intent);
    }
}
