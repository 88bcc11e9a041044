/*
 * Opens the web view screen for sharing, passing the post's share URL, snapshot and content. The
 * item must be loaded before this click, since it is read with no null check.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.view.activity.other.WebViewActivity;

final class ShareClickListener implements View.OnClickListener {

    final CircleDetailActivity activity;
    ShareClickListener(CircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", activity.item.shareUrl);
        intent.putExtra("shareSnapshot", activity.item.shareSnapshot);
        intent.putExtra("shareContent", activity.item.shareContent);
        activity.startActivity(intent);
    }
}
