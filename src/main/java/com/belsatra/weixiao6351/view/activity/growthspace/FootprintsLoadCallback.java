/*
 * Receives one page of results for FootprintsActivity and either replaces or extends its data,
 * then redraws the list. pageIndex is fixed when the request is made, so each callback knows which
 * page it answers.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.FootprintsEntity;

/**
 * 数据加载完成后的回调函数
 *
 */
final class FootprintsLoadCallback implements ResultCallback {

    final FootprintsActivity activity;
    final int pageIndex;


    FootprintsLoadCallback(FootprintsActivity activity, int pageIndex) {
        this.activity = activity;
        this.pageIndex = pageIndex;
    }

    @Override
    public final void onResult(Object result) {
        activity.loadingLayout.setVisibility(View.GONE);

        if (result instanceof FootprintsEntity) {
            FootprintsEntity newData = (FootprintsEntity) result;
            // Page 0, or having no earlier data, replaces everything. A later page keeps the old
            // list and appends to it: 10 loaded items plus a page of 10 gives 20, and hasNext is
            // taken from the newest page.
            if (pageIndex == 0 || activity.data == null || activity.data.data == null) {
                activity.data = newData;
            } else {
                activity.data.data.hasNext = newData.data.hasNext;
                activity.data.data.list.addAll(newData.data.list);
            }
            FootprintsActivity.showData(activity);
        } else {
            // A failed first page leaves nothing to show, so a tips view takes over the screen. A
            // failed later page keeps the list and only shows a toast.
            if (pageIndex == 0) {
                activity.showTipsView(false, true, activity.getString(R.string.network_or_server_error));
            } else {
                ToastUtils.showToast(R.string.network_or_server_error);
            }
        }
        // This is called after either branch, so it runs for every result, success or not.
        FootprintsActivity.stopLoading(activity);
    }
}
