/*
 * Merges one page of a subject's score list fetched from the given offset. Offset 0 replaces the
 * held entity; a later offset appends rows and takes the new hasNext. It then shows the list or an
 * empty-data tip and toasts on errors. Loading is ended on every path.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ExamScoreListEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class SingleScoreLoadCallback implements ResultCallback {
    final SingleScoreActivity activity;
    final int offset;

    SingleScoreLoadCallback(SingleScoreActivity activity, int offset) {
        this.activity = activity;
        this.offset = offset;
    }

    @Override
    public final void onResult(Object object) {
        if (object instanceof ExamScoreListEntity) {
            // A load-more that arrives while nothing is held is treated as a first page.
            if (offset == 0 || activity.scoreList == null) {
                activity.scoreList = (ExamScoreListEntity) object;
            } else {
                ExamScoreListEntity temp = (ExamScoreListEntity) object;
                // Appending 15 fetched rows to 30 held gives 45. The held entity's other fields
                // stay as they were on the first page.
                activity.scoreList.list.addAll(temp.list);
                activity.scoreList.hasNext = temp.hasNext;
            }
            // The check runs after merging, so an empty later page still leaves the held rows
            // shown.
            if (activity.scoreList.list == null || activity.scoreList.list.size() == 0) {
                activity.showTipsView(false, true, "暂无相关数据");
            } else {
                SingleScoreActivity.showScoreList(activity, offset);
            }
        } else if (object instanceof ResultEntity) {
            ToastUtils.showToast(((ResultEntity) object).getMessage());
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
        activity.loadingView.setVisibility(View.GONE);
        // Runs after the loading view is hidden, on success and error alike.
        SingleScoreActivity.stopLoading(activity);
    }
}
