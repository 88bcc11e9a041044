/*
 * Saves the current pager image as a PNG in a belsatra folder under external storage. Only the
 * bitmap already held in the activity's bitmapCache for the current URL is written, and the result
 * goes to the activity's handler: 0 on success, 1 when no bitmap is cached.
 */
package com.belsatra.weixiao6351.view.customview.viewpager;

import android.graphics.Bitmap;
import android.os.Environment;

import com.belsatra.weixiao6351.controller.utils.ImageUtils;

import java.io.File;
import java.lang.ref.SoftReference;

final class ImageSaveRunnable implements Runnable {
	final ImagePagerActivity activity;

	ImageSaveRunnable(ImagePagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		File path = Environment.getExternalStorageDirectory();
		String filepath = "";
		// With no storage directory the path stays empty and saveBitmap receives only the file
		// name.
		if (path != null) {
			filepath = path.getAbsolutePath() + "/belsatra/";
		}
		// A millisecond timestamp name keeps successive saves distinct.
		String filename = System.currentTimeMillis() + ".png";
		
		//本地缓存
        String url = activity.imageUrls[activity.currentIndex];
        Bitmap bmp = null;
        SoftReference<Bitmap> reference = activity.bitmapCache.get(url);
        if (reference != null) {
        	// The soft reference may already be cleared under memory pressure, which also counts
        	// as not found.
        	bmp = reference.get();
        }

        //保存图片
        if (bmp != null) {
            ImageUtils.saveBitmap(bmp, filepath, filename);
            activity.notifyMediaScanner(filepath + filename);
            activity.handler.sendEmptyMessage(0);
        } else {
            activity.handler.sendEmptyMessage(1);
        }
	}
	
}
