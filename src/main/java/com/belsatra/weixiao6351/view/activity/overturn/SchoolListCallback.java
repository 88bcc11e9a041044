/*
 * Fills the school list from the server answer. The loading layout is hidden and the right
 * title-bar button made visible whatever the outcome, so a failed load still leaves that button on
 * screen. A ResultEntity or missing answer only shows a toast. A school list replaces
 * activity.schools and goes to an InvertedSchoolAdapter made on the first answer and updated after
 * that.
 */
package com.belsatra.weixiao6351.view.activity.overturn;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.OverturnSchoolEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.view.adapter.InvertedSchoolAdapter;

import java.util.List;

final class SchoolListCallback implements ResultCallback {
    final JoinInvertedSchoolListActivity activity;

    SchoolListCallback(JoinInvertedSchoolListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object entity) {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.setRightTitleBarBtnVisable(View.VISIBLE);
        if (entity != null) {
            if (entity instanceof ResultEntity) {
                ResultEntity result = (ResultEntity) entity;
                ToastUtils.showToast(result.getMessage());
            } else {
                // The stored list is the one SchoolItemClickListener indexes by position, and it
                // is set before the adapter sees it.
                activity.schools = (List<OverturnSchoolEntity>) entity;
                if (activity.adapter == null) {
                    activity.adapter = new InvertedSchoolAdapter(activity.schools,
                            activity.context);
                    activity.schoolListView.setAdapter(activity.adapter);
                } else {
                    activity.adapter.setSchools(activity.schools);
                    activity.adapter.notifyDataSetChanged();
                }
            }
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
