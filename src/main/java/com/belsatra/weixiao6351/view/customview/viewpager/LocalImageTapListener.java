/*
 * Tap listener set on the local bitmap view's zoom attacher; it keeps a reference to the detail
 * fragment.
 */
package com.belsatra.weixiao6351.view.customview.viewpager;

import com.belsatra.weixiao6351.view.customview.photoview.OnPhotoTapListener;

class LocalImageTapListener implements OnPhotoTapListener {

	final LocalImageDetailFragment fragment;

	LocalImageTapListener(LocalImageDetailFragment host) {
		fragment = host;
	}
}
