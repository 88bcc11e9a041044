/*
 * Caches the three image views of one photo grid cell. PhotoGridAdapter4 stores it in the cell's
 * tag and shows one view per bind.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.ImageView;

import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

public final class PhotoViewHolder2 {
	public ImageView maskView;
	public ImageView photoView;
	public NetworkImageView networkView;
	final PhotoGridAdapter4 adapter;

	public PhotoViewHolder2(PhotoGridAdapter4 adapter) {
		this.adapter = adapter;
	}
}
