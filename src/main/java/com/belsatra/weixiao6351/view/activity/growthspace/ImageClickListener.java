/*
 * Opens ImagePagerActivity from the detail screen to show the full image set, starting at the
 * tapped picture. One listener holds the URL array and the index of one image, e.g. index 2 opens
 * the third URL first.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.view.customview.viewpager.ImagePagerActivity;

/**
 * 响应点击图片的事件
 */

final class ImageClickListener implements View.OnClickListener {
    final BodyDetailActivity activity;
    final String[] imageUrls;
    final int index;

    ImageClickListener(BodyDetailActivity activity, String[] imageUrls, int index) {
        this.activity = activity;
        this.imageUrls = imageUrls;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        intent.putExtra("image_urls", imageUrls);
        intent.putExtra("image_index", index);
        activity.startActivity(intent);
    }
}
