/*
 * Callback contract for handing a message image's loaded bitmap and URL back.
 */
package com.belsatra.weixiao6351.view.customview.viewpager;

import android.graphics.Bitmap;

public interface MsgBitmapListener {
	/**
	 * 获取图片资源
	 */
	public void onBitmapLoaded(Bitmap bitmap, String url);
}
