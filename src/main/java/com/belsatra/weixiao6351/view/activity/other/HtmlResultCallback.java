/*
 * Receives a loaded result for HtmlActivity and picks what to show by its type. A NewsEntity's
 * message and pictures become the page content and the tips view is hidden. A ResultEntity's
 * message becomes an error tip. Anything else, null included since instanceof fails on null, shows
 * the network or server error text.
 */
package com.belsatra.weixiao6351.view.activity.other;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.jentity.NewsEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

/**
 * @描述 html结果回调
 */
final class HtmlResultCallback implements ResultCallback {
    final HtmlActivity activity;

    HtmlResultCallback(HtmlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object object) {
        if (object instanceof NewsEntity) {
            NewsEntity newsEntity = (NewsEntity) object;
            HtmlActivity.showContent(activity, newsEntity.message, newsEntity.pics);
            activity.hideTipsView();
        } else if (object instanceof ResultEntity) {
            ResultEntity res = (ResultEntity) object;
            activity.showTipsView(false, true, res.getMessage());
        } else {
            activity.showTipsView(false, true, activity.getString(R.string.network_or_server_error));
        }
        // This runs after whichever branch was taken, so the loading layout is hidden for every
        // kind of result.
        activity.loadingLayout.setVisibility(View.GONE);
    }

}
