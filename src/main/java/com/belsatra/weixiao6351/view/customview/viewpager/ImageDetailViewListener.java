/*
 * Tap listener attached to the network image's zoom attacher; it keeps a reference to the detail
 * fragment.
 */
package com.belsatra.weixiao6351.view.customview.viewpager;

import com.belsatra.weixiao6351.view.customview.photoview.OnPhotoTapListener;

class ImageDetailViewListener implements OnPhotoTapListener{
	final ImageDetailFragment detailFragment;

	ImageDetailViewListener(ImageDetailFragment host) {
		this.detailFragment = host;
	}
}
