/*
 * Opens OtherSchoolNewsActivity for the tapped school in SchoolContactListActivity, passing the
 * school's name as "title", its sid as a string and a "favorite" flag of true.
 */
package com.belsatra.weixiao6351.view.activity.school2school;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.jentity.OtherSchoolEntity;

final class SchoolItemClickListener implements AdapterView.OnItemClickListener {
    final SchoolContactListActivity activity;

    SchoolItemClickListener(SchoolContactListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row id replaces the position because the header row shifts positions by one, so the
        // id must equal the school's index in schoolList.
        position = (int) id;
        Intent intent = new Intent(activity, OtherSchoolNewsActivity.class);
        intent.putExtra("title", ((OtherSchoolEntity) activity.schoolList.get(position)).name);
        // Appending "" turns the sid into the string form the news screen reads.
        intent.putExtra("sid", ((OtherSchoolEntity) activity.schoolList.get(position)).sid + "");
        intent.putExtra("favorite", true);
        activity.startActivity(intent);
    }
}
