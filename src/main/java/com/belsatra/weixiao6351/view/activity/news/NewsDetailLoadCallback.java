/*
 * Receives the news detail load result and hides the loading layout in both branches. A non-null
 * result is stored as a NewsEntity and shown. A null result opens an error dialog whose button
 * closes the activity.
 */
package com.belsatra.weixiao6351.view.activity.news;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.jentity.NewsEntity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

final class NewsDetailLoadCallback implements ResultCallback {

    final NewsDetailActivity activity;

    NewsDetailLoadCallback(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        activity.loadingLayout.setVisibility(View.GONE);
        if (result != null) {
            // Kept on the activity so later handlers can read it; the copy button, for example,
            // does nothing while this is still null.
            activity.news = (NewsEntity) result;
            NewsDetailActivity.showNews(activity, activity.news);
        } else {
            String message = activity.getString(R.string.network_or_server_error);
            DialogInterface.OnClickListener listener = new NewsDetailErrorDialogListener(this);
            Dialog dialog = CustomDialogs.createCommonDialog(activity, message, "确定", null, listener);
            dialog.show();
        }
    }
}
