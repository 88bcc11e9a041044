/*
 * Applies a loaded list of likes to the timeline screen. The loading layout is hidden first,
 * whatever the reply.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.CircleLoveEntity;
import com.belsatra.weixiao6351.view.adapter.CircleLoveAdapter;

import java.util.ArrayList;

final class CircleLoveLoadCallback implements ResultCallback {

    final CircleLoveTimeLineActivity activity;
    CircleLoveLoadCallback(CircleLoveTimeLineActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResult(Object object) {
        activity.loadingLayout.setVisibility(View.GONE);
        if (object != null) {
            activity.loveList = (ArrayList<CircleLoveEntity>) object;
            // The first successful load creates and attaches the adapter. Later loads hand the new
            // list to the same adapter and notify it, so the list view keeps a single adapter.
            if (activity.adapter == null) {
                activity.adapter = new CircleLoveAdapter(activity, activity.loveList);
                activity.listView.setAdapter(activity.adapter);
            } else {
                activity.adapter.setLoves(activity.loveList);
                activity.adapter.notifyDataSetChanged();
            }
        } else {
            // A null reply counts as a failure: the list is hidden and a network error toast is
            // shown.
            activity.listView.setVisibility(View.GONE);
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
