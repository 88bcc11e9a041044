/*
 * Handles chart data loaded for BodyChartActivity. A null result shows the network error toast and
 * a ResultEntity shows its server message. Anything else is cast to a List and kept in chartData.
 * An empty or null list shows the tips view with a fixed message, a non-empty one is drawn by
 * drawChart, and the loading view is hidden on every path.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import java.util.List;

/**
 * 获取图表数据的回调
 */
final class BodyChartCallback implements ResultCallback {
    final BodyChartActivity activity;

    BodyChartCallback(BodyChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object results) {
        if (results == null) {
            ToastUtils.showToast(R.string.network_or_server_error);
        } else {
            if (results instanceof ResultEntity) {
                ToastUtils.showToast(((ResultEntity) results).getMessage());
            } else {
                activity.chartData = (List) results;
                if (activity.chartData == null || activity.chartData.size() == 0) {
                    activity.showTipsView(false, true, "\u6682\u65e0\u76f8\u5173\u6570\u636e");
                } else {
                    BodyChartActivity.drawChart(activity);
                }
            }
        }
        activity.loadingView.setVisibility(View.GONE);
    }
}
