/*
 * Opens the message picture full screen. A click starts ImagePagerActivity with a one-element URL
 * array holding action_message.pic. PicLoadCallback attaches this listener only after the picture
 * has loaded.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.view.customview.viewpager.ImagePagerActivity;

/**
 * Description: 图片点击事件
 */
final class PicClickListener implements View.OnClickListener {

    final PicLoadCallback parent;

    PicClickListener(PicLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(parent.activity, ImagePagerActivity.class);
        intent.putExtra("image_urls", new String[] {parent.entity.action_message.pic});
        intent.putExtra("image_index", -1);
        parent.activity.startActivity(intent);
    }
}
