/*
 * Once the stream is prepared, hides the loading view and shows a waiting notice. If onDestroy has
 * already set that view to null, it does nothing.
 */
package com.belsatra.weixiao6351.view.activity.monitor;

import android.media.MediaPlayer;
import android.view.View;

import com.belsatra.weixiao6351.controller.utils.ToastUtils;

final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
	final VideoMonitorActivity activity;

	VideoPreparedListener(VideoMonitorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPrepared(MediaPlayer mp) {
		if (activity.loadingView != null) {
			activity.loadingView.setVisibility(View.GONE);
			ToastUtils.showToast("视频加载还需要一些时间，请耐心等待");
		}
	}
}
