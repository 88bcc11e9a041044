/*
 * Callback that PhotoViewAttacher calls only for taps that land inside the displayed image; the
 * default body does nothing.
 */
package com.belsatra.weixiao6351.view.customview.photoview;

import android.view.View;

/**
 * Hears a single tap on an image that a PhotoViewAttacher zooms. x and y are the tap position
 * as fractions (0 to 1) of the displayed image. The listeners in this app leave it as is.
 */
public interface OnPhotoTapListener {

	default void onPhotoTap(View view, float x, float y) {
	}
}
