/*
 * Opens ImagePagerActivity when a class-circle photo is tapped, passing the entry's full-size URL
 * array and the tapped index so the pager starts on that image.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.view.customview.viewpager.ImagePagerActivity;

final class ImagePagerClickListener implements View.OnClickListener {
	
	final ClassCircleAdapter2 adapter;
	final String[] imageUrls;
	final int index;
	
	ImagePagerClickListener(ClassCircleAdapter2 adapter, String[] imageUrls, int index) {
		this.adapter = adapter;
		this.imageUrls = imageUrls;
		this.index = index;
	}
	
	@Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ImagePagerActivity.class);
        intent.putExtra("image_urls", imageUrls);
        // All slots of one row share imageUrls; index picks one image within it, so the third slot
        // passes 2.
        intent.putExtra("image_index", index);
        adapter.context.startActivity(intent);
    }
}
