/*
 * Handles one page of answer-list results for EduInspectorAnswerListActivity, reading and writing
 * that activity's questions list, adapter, list view and loading flag directly. A null result
 * means a network or server failure. A ResultEntity carries a message to toast, and any other
 * result is cast to the List of rows for the page. When pageIndex is 0 the old rows are cleared
 * first, so a first-page load replaces the rows rather than appending to them. Refresh is stopped
 * on every path.
 */
package com.belsatra.weixiao6351.view.activity.eduin;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import java.util.List;

final class AnswerListCallback implements ResultCallback {

    final EduInspectorAnswerListActivity activity;
    /**
     * Expected number of rows per page; a shorter page is treated as the last one.
     */
    final int pageSize;


    AnswerListCallback(EduInspectorAnswerListActivity activity, int pageSize) {
        this.activity = activity;
        this.pageSize = pageSize;
    }


    @Override
    public final void onResult(Object object) {
        activity.loadingLayout.setVisibility(View.GONE);
        if (object==null) {
            if (activity.showLoading) {
                EduInspectorAnswerListActivity.disableLoading(activity);
            }
            ToastUtils.showToast(R.string.network_or_server_error);
        } else {
            if (activity.pageIndex==0) {
                activity.questions.clear();
                activity.adapter.setQuestions(activity.questions);
            }
            if (object instanceof ResultEntity) {
                ToastUtils.showToast(((ResultEntity)object).getMessage());
            } else {
                List list = (List) object;
                if (!list.isEmpty()) {
                    activity.questions.addAll(list);
                    activity.adapter.setQuestions(activity.questions);
                    // For example, with pageSize 10 a page of 7 rows turns pull loading off, while
                    // exactly 10 rows keeps it on because another page may exist.
                    if (list.size()<pageSize) {
                        activity.listView.setPullLoadEnable(false);
                    } else {
                        activity.listView.setPullLoadEnable(true);
                    }
                } else {
                    activity.listView.setPullLoadEnable(false);
                    if (!activity.showLoading) {
                        ToastUtils.showToast(activity.getString(R.string.wiki_list_load_end));
                    }
                }
            }
            if (activity.showLoading) {
                EduInspectorAnswerListActivity.disableLoading(activity);
            }
        }
        EduInspectorAnswerListActivity.stopRefresh(activity);
    }

}
