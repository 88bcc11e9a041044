/*
 * Delivers a loaded list of browse records into BrowseRecordListActivity. It hides the loading
 * layout, then either builds the list adapter on the first successful result or hands the new
 * records to the existing adapter and refreshes it. A null result hides the list and shows a
 * network or server error toast.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.view.adapter.BrowseRecordAdapter;

import java.util.ArrayList;

final class BrowseRecordLoadCallback implements ResultCallback {
    final BrowseRecordListActivity activity;

    BrowseRecordLoadCallback(BrowseRecordListActivity _activity) {
        activity = _activity;
    }

    @Override
    public final void onResult(Object object) {
        activity.loadingLayout.setVisibility(View.GONE);
        if (object != null) {
            activity.records = (ArrayList) object;
            // The adapter is created once and bound to the list; later loads reuse it, so the list
            // keeps the same adapter.
            if (activity.adapter == null) {
                activity.adapter = new BrowseRecordAdapter(activity.records, activity);
                activity.listView.setAdapter(activity.adapter);
            } else {
                activity.adapter.setRecords(activity.records);
                activity.adapter.notifyDataSetChanged();
            }
        } else {
            activity.listView.setVisibility(View.GONE);
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
