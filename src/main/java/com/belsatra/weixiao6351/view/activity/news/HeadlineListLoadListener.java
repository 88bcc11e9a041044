/*
 * Handles the answer to a headline list page request. A non-null result is bound into the list for
 * the requested page; a null result is reported as a network or server error.
 */
package com.belsatra.weixiao6351.view.activity.news;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.HeadlineListEntity;

final class HeadlineListLoadListener implements ResultCallback {
    final HeadlineListActivity activity;
    final int page;

    HeadlineListLoadListener(HeadlineListActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

	@Override
    public final void onResult(Object result) {
        if (result != null) {
            activity.bindHeadlines((HeadlineListEntity) result, page);
        } else if (page == 0) {
            activity.showTipsView(false, true, "网络异常或服务器异常");
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
        // Runs after success and failure alike, so the refresh indicator and the first-load bar
        // are cleared in either case.
        activity.onRefreshComplete();
        activity.handler.sendEmptyMessage(4);
    }
}
