/*
 * Saves the current message image as a timestamp-named PNG in a belsatra folder under external
 * storage. The cache key is the message's attPath when that file exists, otherwise its url. Only a
 * bitmap still held in bitmapCache under that key is written, and the activity's handler gets 0 on
 * success or 1 when nothing is cached.
 */
package com.belsatra.weixiao6351.view.customview.viewpager;

import android.graphics.Bitmap;
import android.os.Environment;

import com.belsatra.weixiao6351.controller.utils.ImageUtils;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.model.jentity.TMsg;

import java.io.File;
import java.lang.ref.SoftReference;

final class MsgSaveRunnable implements Runnable {
	final MsgImagePagerActivity activity;

	MsgSaveRunnable(MsgImagePagerActivity activity) {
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
		String filename = System.currentTimeMillis() + ".png";

        //check local url
        String url = activity.messages.get(activity.currentIndex).url;
        // An existing local attachment path replaces url as the lookup key; an empty or missing
        // attPath keeps url.
        if (!StringUtils.isEmpty(activity.messages.get(activity.currentIndex).attPath) && new File(activity.messages.get(activity.currentIndex).attPath).exists()) {
            url = activity.messages.get(activity.currentIndex).attPath;
        }

        //本地缓存
        Bitmap bmp = null;
        SoftReference<Bitmap> reference = activity.bitmapCache.get(url);
        if (reference != null) {
        	// A cleared soft reference yields null and is reported as not found, just like a
        	// missing entry.
        	bmp = reference.get();
        }

        //保存图片
        if (bmp != null) {
            // The media scanner is told about the new file after it is written, so other apps can
            // see the image.
            ImageUtils.saveBitmap(bmp, filepath, filename);
            activity.notifyMediaScanner(filepath + filename);
            activity.handler.sendEmptyMessage(0);
        } else {
            activity.handler.sendEmptyMessage(1);
        }
	}
	
}
