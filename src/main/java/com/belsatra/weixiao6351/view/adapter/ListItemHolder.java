/*
 * Holds the image, title and subtitle views of one row, plus the BrowseRecordAdapter that created
 * it.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.TextView;

import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class ListItemHolder {
    
	final BrowseRecordAdapter owner;
	
	ListItemHolder(BrowseRecordAdapter owner) {
		this.owner = owner;
	}
	
	NetworkImageView image;
    
    TextView title;
    
    TextView subtitle;
    
}
