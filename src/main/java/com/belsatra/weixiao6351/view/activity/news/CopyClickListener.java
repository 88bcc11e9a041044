package com.belsatra.weixiao6351.view.activity.news;

import android.view.View;

import com.belsatra.weixiao6351.controller.utils.HtmlStripper;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

/**
 * Copies the news body, with HTML stripped, to the clipboard. Does nothing until activity.news is
 * loaded.
 */
final class CopyClickListener implements View.OnClickListener {
    final HeadlineDetailActivity activity;

    CopyClickListener(HeadlineDetailActivity activity) {
        this.activity = activity;
    }

	@Override
    public final void onClick(View v) {
        if (activity.news == null) {
            return;
        }
        BaseActivity.setClipboard(HtmlStripper.stripHtml(activity.news.message));
        ToastUtils.showToast("复制成功");
    }
}
