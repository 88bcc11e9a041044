/*
 * Background thread that fetches the bitmap for its URL with ImageUtils and hands the result to
 * the fragment's setLoadedBitmap from this worker thread.
 */
package com.belsatra.weixiao6351.view.customview.viewpager;

import android.graphics.Bitmap;

import com.belsatra.weixiao6351.controller.utils.ImageUtils;

final class LoadBitmapThread extends Thread {
	final MsgImageDetailFragment host;
	final String url;

	LoadBitmapThread(MsgImageDetailFragment host, String url) {
		this.host = host;
		this.url = url;
	}
	
	@Override
	public void run() {
		Bitmap bitmap = ImageUtils.fetchBitmap(url);
		host.setLoadedBitmap(bitmap);
	}
	
}
