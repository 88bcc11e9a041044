/*
 * Receives the district list for SiftSchoolsActivity and hands it to the list view. The first
 * successful reply builds a SiftDistrictAdapter with the current province id and installs it.
 * Later replies swap their data into that same adapter and refresh it. A ResultEntity reply only
 * shows its message, and a null reply shows a generic error; in both cases the previous list stays
 * as it was.
 */
package com.belsatra.weixiao6351.view.activity.overturn;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.InvertedDistrictEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.view.adapter.SiftDistrictAdapter;

import java.util.List;

final class SiftSchoolsResultCallback implements ResultCallback {

    final SiftSchoolsActivity activity;

    SiftSchoolsResultCallback(SiftSchoolsActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onResult(Object result) {
        // Hidden before any branch so the loading view disappears on success and on failure alike.
        activity.loadingLayout.setVisibility(View.GONE);
        if (result != null) {
            if(result instanceof ResultEntity) {
                ToastUtils.showToast(((ResultEntity) result).getMessage());
            } else {
                activity.districts = (List<InvertedDistrictEntity>) result;
                if(activity.adapter == null) {
                    activity.adapter = new SiftDistrictAdapter(activity.districts, activity.provinceId, activity);
                    activity.listView.setAdapter(activity.adapter);
                } else {
                    activity.adapter.setDistricts(activity.districts);
                    activity.adapter.notifyDataSetChanged();
                }
            }
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }

}
