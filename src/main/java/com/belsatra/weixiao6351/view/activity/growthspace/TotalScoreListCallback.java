/*
 * Merges one page of exam score list results into TotalScoreListActivity. Page 0, or no earlier
 * list, replaces scoreList. A later page appends its entries and copies its hasNext flag. An empty
 * merged list shows the tips view, otherwise refreshList redraws it for that page. Server messages
 * are toasted, and for any other result pull-to-load is switched off before the network error
 * toast.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ExamScoreListEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

/**
 * 获取总成绩列表的回调
 */
final class TotalScoreListCallback implements ResultCallback {
    final TotalScoreListActivity activity;
    final int page;

    TotalScoreListCallback(TotalScoreListActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public final void onResult(Object results) {
        if (results instanceof ExamScoreListEntity) {
            // page is the offset passed by TotalScoreRefreshListener, the number of entries
            // already held, so any non-zero value means a load-more.
            if (page == 0 || activity.scoreList == null) {
                activity.scoreList = (ExamScoreListEntity) results;
            } else {
                ExamScoreListEntity entity = (ExamScoreListEntity) results;
                activity.scoreList.list.addAll(entity.list);
                activity.scoreList.hasNext = entity.hasNext;
            }

            if (activity.scoreList.list == null || activity.scoreList.list.size() == 0) {
                activity.showTipsView(false, true, "\u6682\u65e0\u76f8\u5173\u6570\u636e");
            } else {
                activity.refreshList(page);
            }
        } else if (results instanceof ResultEntity) {
            ToastUtils.showToast(((ResultEntity) results).getMessage());
        } else {
            activity.listView.setPullLoadEnable(false);
            ToastUtils.showToast(R.string.network_or_server_error);
        }

        // Loading is hidden and stopLoading runs on every outcome, including errors.
        activity.loadingLayout.setVisibility(View.GONE);
        activity.stopLoading();
    }
}
