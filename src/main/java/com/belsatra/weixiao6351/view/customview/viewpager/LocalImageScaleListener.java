/*
 * Tap listener set on the network image's zoom attacher; it keeps a reference to the local detail
 * fragment.
 */
package com.belsatra.weixiao6351.view.customview.viewpager;

import com.belsatra.weixiao6351.view.customview.photoview.OnPhotoTapListener;

class LocalImageScaleListener implements OnPhotoTapListener {

	final LocalImageDetailFragment fragment;

	LocalImageScaleListener(LocalImageDetailFragment host) {
		fragment = host;
	}
}
