/*
 * Merges one page of entry list results into BodyListActivity and redraws it. Page 0, or the lack
 * of an earlier list, replaces data with the new entity. A later page appends its items and takes
 * over its hasNext flag. An empty merged list shows the tips view, otherwise showList draws it for
 * that page. Server messages and errors are only toasted.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.BodyListEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

/**
 * 获取身标列表的回调
 */

final class BodyListCallback implements ResultCallback {
    final BodyListActivity activity;
    final int page;

    BodyListCallback(BodyListActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public final void onResult(Object results) {
        // Loading is hidden first, and stopLoading runs after every outcome.
        activity.loadingLayout.setVisibility(View.GONE);
        if (results instanceof BodyListEntity) {
            // page is the item offset passed from BodyListRefreshListener, e.g. 20 when 20 rows
            // are already loaded, so only a load from 0 starts again from fresh data.
            if (page == 0 || activity.data == null) {
                activity.data = (BodyListEntity) results;
            } else {
                BodyListEntity entity = (BodyListEntity) results;
                activity.data.list.addAll(entity.list);
                activity.data.hasNext = entity.hasNext;
            }

            if (activity.data.list == null || activity.data.list.size() == 0) {
                activity.showTipsView(false, true, "\u6682\u65e0\u76f8\u5173\u6570\u636e");
            } else {
                BodyListActivity.showList(activity, page);
            }
        } else if (results instanceof ResultEntity) {
            ToastUtils.showToast(((ResultEntity) results).getMessage());
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }

        BodyListActivity.stopLoading(activity);
    }
}
