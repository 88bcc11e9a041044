/*
 * Handles the school list reply for SchoolContactListActivity. A ResultEntity shows its message in
 * the tips view. An ArrayList becomes the activity's schoolList behind a new adapter, with the
 * empty-tip shown when it has no items. Any other reply shows a generic error. The loading overlay
 * is hidden last, whatever the branch.
 */
package com.belsatra.weixiao6351.view.activity.school2school;

import java.util.ArrayList;

import android.view.View;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.jentity.OtherSchoolEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.adapter.WikiSchoolAdapter;

final class SchoolContactListCallback implements ResultCallback {
    final SchoolContactListActivity activity;

    SchoolContactListCallback(SchoolContactListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object obj) {
        if (obj instanceof ResultEntity) {
            activity.showTipsView(false, true, ((ResultEntity) obj).getMessage());
        } else if (obj instanceof ArrayList) {
            // The list's elements are taken to be OtherSchoolEntity objects.
            activity.schoolList = (ArrayList<OtherSchoolEntity>) obj;
            if (activity.schoolList != null) {
                // A new adapter is set each time, so a reload after a favorite change fully
                // replaces the old rows.
                activity.adapter = new WikiSchoolAdapter(activity, activity.schoolList);
                activity.listView.setAdapter(activity.adapter);
                // getCount counts only the schools, not the header row, so an empty reply shows
                // the empty tip.
                if (activity.adapter.getCount() == 0) {
                    activity.emptyTipsView.setVisibility(View.VISIBLE);
                } else {
                    activity.emptyTipsView.setVisibility(View.GONE);
                }
            } else {
                activity.showTipsView(false, true, activity.getString(R.string.network_or_server_error));
            }
        } else {
            activity.showTipsView(false, true, activity.getString(R.string.network_or_server_error));
        }
        activity.loadingLayout.setVisibility(View.GONE);
    }
}
