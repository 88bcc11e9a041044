/*
 * Tap listener attached to the fragment's local-file image; it keeps a reference to that fragment.
 */
package com.belsatra.weixiao6351.view.customview.viewpager;

import com.belsatra.weixiao6351.view.customview.photoview.OnPhotoTapListener;

class ImageDetailImageListener implements OnPhotoTapListener{
	final ImageDetailFragment detailFragment;

	ImageDetailImageListener(ImageDetailFragment host) {
		this.detailFragment = host;
	}
}
