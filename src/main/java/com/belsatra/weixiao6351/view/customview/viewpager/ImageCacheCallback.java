/*
 * Records each loaded page bitmap in the pager activity's bitmapCache, keyed by URL, and reveals
 * the given layout once a bitmap arrives.
 */
package com.belsatra.weixiao6351.view.customview.viewpager;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

import java.lang.ref.SoftReference;

final class ImageCacheCallback implements ImageCacheListener {
	final ImagePagerActivity activity;
	final RelativeLayout layout;

	ImageCacheCallback(ImagePagerActivity activity, RelativeLayout layout) {
		this.activity = activity;
		this.layout = layout;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap, String url) {
		// Null bitmaps are skipped, so a failed load adds no cache entry and leaves the layout
		// hidden.
		if (bitmap != null) {
			layout.setVisibility(View.VISIBLE);
			activity.bitmapCache.put(url, new SoftReference<Bitmap>(bitmap));
		}
	}
	
}
