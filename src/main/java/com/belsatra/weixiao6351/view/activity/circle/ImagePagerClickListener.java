/*
 * Opens the full-screen image pager for a clicked image, passing every image URL and the index to
 * start at.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.view.customview.viewpager.ImagePagerActivity;

final class ImagePagerClickListener implements View.OnClickListener {

    final String[] imageUrls;
    /**
     * The index is fixed when the listener is built, so each thumbnail needs its own listener that
     * carries its position in imageUrls.
     */
    final int index;
    final CircleDetailActivity activity;

    ImagePagerClickListener(CircleDetailActivity activity, String[] imageUrls, int index) {
        this.activity = activity;
        this.imageUrls = imageUrls;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        intent.putExtra("image_urls", imageUrls);
        intent.putExtra("image_index", index);
        activity.startActivity(intent);
    }
}
