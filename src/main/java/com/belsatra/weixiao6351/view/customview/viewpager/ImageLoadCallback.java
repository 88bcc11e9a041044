/*
 * Load callback for a MsgImageDetailFragment image. On success it hides the progress bar,
 * refreshes the zoom attacher and passes non-null bitmaps with this URL to the fragment's static
 * bitmapListener. On failure it shows a non-cancelable dialog whose button, through
 * FinishOnClickListener, finishes the activity. Both paths touch views directly, so they must run
 * on the main thread.
 */
package com.belsatra.weixiao6351.view.customview.viewpager;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageListener;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

final class ImageLoadCallback implements NetworkImageListener {
	final MsgImageDetailFragment host;
	final String url;

	ImageLoadCallback(MsgImageDetailFragment host, String url) {
		this.host = host;
		this.url = url;
	}

	@Override
	public void onLoaded(Bitmap bitmap) {
		host.progressBar.setVisibility(View.GONE);
		host.photoViewAttacher.update();
		if (MsgImageDetailFragment.bitmapListener != null && bitmap != null) {
			MsgImageDetailFragment.bitmapListener.onBitmapLoaded(bitmap, url);
		}
	}
	
	@Override
	public void onError(VolleyError error) {
		// Starts empty so that a null error falls through to the generic message below.
		String errorMsg = "";
		if (error != null) {
			errorMsg = error.getMessage();
		}
		if (StringUtils.isEmpty(errorMsg)) {
			errorMsg = "图片载入失败，可能原因：\n1.图片不存在\n2.内存不足\n3.网络异常";
		} else if (errorMsg.indexOf("OutOfMemory") > 0) {
			errorMsg = "手机内存不足啦，关闭一些其他应用再试试。";
		} else if (errorMsg.indexOf("UnknownHostException") > 0) {
			errorMsg = "网络异常，请检查手机网络。";
		}
        // The dialog is built here directly rather than through a handler, so the fragment must
        // still be attached to an activity when the error arrives.
        Dialog dialog = CustomDialogs.createCommonDialog(host.getActivity(),
				errorMsg, host.getString(R.string.ok), null,  new FinishOnClickListener(this));
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}
	
}
