/*
 * Receives the loaded news item for the detail screen and hides the loading layout. On success it
 * stores the item in activity.news and displays it; a null result only shows an error toast.
 */
package com.belsatra.weixiao6351.view.activity.news;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.NewsEntity;

final class HeadlineLoadListener implements ResultCallback {
    final HeadlineDetailActivity activity;

    HeadlineLoadListener(HeadlineDetailActivity activity) {
        this.activity = activity;
    }

	@Override
    public final void onResult(Object result) {
        activity.loadingLayout.setVisibility(View.GONE);
        if (result != null) {
            // Once news is set here, CopyClickListener stops ignoring clicks.
            activity.news = (NewsEntity) result;
            HeadlineDetailActivity.showNews(activity, activity.news);
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
