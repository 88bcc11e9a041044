package com.belsatra.weixiao6351.view.activity.news;

import android.view.View;

import com.belsatra.weixiao6351.controller.utils.HtmlStripper;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

final class NewsCopyClickListener implements View.OnClickListener {

    final NewsDetailActivity activity;

    NewsCopyClickListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * 复制
     */
    @Override
    public final void onClick(View v) {
        // Copies the news body with HTML markup stripped. Does nothing until the load callback
        // has set news.
        if (activity.news == null) {
            return;
        }
        BaseActivity.setClipboard(HtmlStripper.stripHtml(activity.news.message));
        ToastUtils.showToast("复制成功");
    }
}
