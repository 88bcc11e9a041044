/*
 * Receives user search results, stores them on the activity and shows them. It records a usage
 * event only for a non-null result, and hides the loading layout in every case.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;

import java.util.List;

final class SearchUserLoadCallback implements ResultCallback {
    final SearchUserActivity activity;

    SearchUserLoadCallback(SearchUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        if (result != null) {
            UsageReporter.getInstance();
            UsageReporter.report(9015);

            // The results must be stored before showResults, because showResults reads them from
            // the activity.
            activity.results = (List) result;
            SearchUserActivity.showResults(activity);
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
        // This runs on both branches, so loading ends even when the search fails.
        activity.loadingLayout.setVisibility(View.GONE);
    }
}
