/*
 * Header-row click on the school contact list that opens SchoolContactSearchActivity titled
 * "search schools". No "rid" extra is passed, so its searches use region 0.
 */
package com.belsatra.weixiao6351.view.activity.school2school;

import android.content.Intent;
import android.view.View;

final class SearchEntryClickListener implements View.OnClickListener {
    final SchoolContactListActivity activity;

    SearchEntryClickListener(SchoolContactListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SchoolContactSearchActivity.class);
        intent.putExtra("title", "搜索学校");
        activity.startActivity(intent);
    }
}
