/*
 * Callback contract through which image pages hand each loaded bitmap and its URL back.
 */
package com.belsatra.weixiao6351.view.customview.viewpager;

import android.graphics.Bitmap;

public interface ImageCacheListener {
	/**
	 * 缓存图片资源
	 */
	public void onBitmapLoaded(Bitmap bitmap, String url);
}
