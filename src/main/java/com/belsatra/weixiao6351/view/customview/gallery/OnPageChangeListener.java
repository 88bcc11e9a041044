/*
 * Receives each position FlingGalleryHouse shows, including the first one from setAdapter.
 */
package com.belsatra.weixiao6351.view.customview.gallery;

/**
 * Hears the page that a FlingGalleryHouse settles on after a fling.
 */
public interface OnPageChangeListener {

	void onPageSelected(int position);
}
