/*
 * Handles a tap on a school row in SchoolListBureauActivity, with the activity's fromType choosing
 * the outcome. A value of 0 opens that school's news screen. A value of 1 returns the school to
 * the caller and closes the list. Any other value does nothing.
 */
package com.belsatra.weixiao6351.view.activity.other;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.jentity.OtherSchoolEntity;
import com.belsatra.weixiao6351.view.activity.school2school.OtherSchoolNewsActivity;

/**
 * @描述 学校列表项目点击监听
 */
final class SchoolItemClickListener implements AdapterView.OnItemClickListener {
    final SchoolListBureauActivity activity;

    SchoolItemClickListener(SchoolListBureauActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row id, cast to int, indexes the adapter instead of position; the two differ when
        // the list view adds header rows.
        int index = (int) id;
        int sid = ((OtherSchoolEntity) activity.adapter.getItem(index)).sid;
        String name = ((OtherSchoolEntity) activity.adapter.getItem(index)).name;

        if (activity.fromType == 0) {
            //跳转到所属学校的新闻
            Intent mIntent = new Intent(activity, OtherSchoolNewsActivity.class);
            // Here sid goes out as a string, while the result path below puts it as an int under
            // "school".
            mIntent.putExtra("sid", "" + sid);
            mIntent.putExtra("title", name);
            mIntent.putExtra("isSubordinate", true);
            activity.startActivity(mIntent);
        } else if (activity.fromType == 1) {
            Intent data = new Intent();
            data.putExtra("school", sid);
            data.putExtra("schoolname", name);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }
}
