/*
 * Receives network load results for ImageDetailFragment: success passes the bitmap to the shared
 * cache listener and posts message 1, failure turns the error into a user message and posts it as
 * message 0.
 */
package com.belsatra.weixiao6351.view.customview.viewpager;

import android.graphics.Bitmap;

import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageListener;

final class ImageDetailLoadCallback implements NetworkImageListener {
	final ImageDetailFragment detailFragment;

	ImageDetailLoadCallback(ImageDetailFragment host) {
		detailFragment = host;
	}

	@Override
	public void onLoaded(Bitmap bitmap) {
		if (ImageDetailFragment.cacheListener != null) {
			ImageDetailFragment.cacheListener.onBitmapLoaded(bitmap, detailFragment.url);
		}
		if(detailFragment.handler != null){
			detailFragment.handler.sendEmptyMessage(1);
		}
	}
	
	@Override
	public void onError(VolleyError error) {
		String errorMsg = error.getMessage();
		// An empty error message gets a generic message listing likely causes, known exception
		// names get a memory or network message, and any other text is shown unchanged.
		if (StringUtils.isEmpty(errorMsg)) {
			errorMsg = "图片载入失败，可能原因：\n1.图片不存在\n2.内存不足\n3.网络异常";
		} else if (errorMsg.indexOf("OutOfMemory") > 0) {
			errorMsg = "手机内存不足啦，关闭一些其他应用再试试。";
		} else if (errorMsg.indexOf("UnknownHostException") > 0) {
			errorMsg = "网络异常，请检查手机网络。";
		}
		if(detailFragment.handler != null){
			detailFragment.handler.sendMessage(detailFragment.handler.obtainMessage(0, errorMsg));
		}
	}
	
}
