/*
 * Caches the name, note and avatar views of one wiki-school row. The constructor resolves them
 * once, so recycled rows are bound without new lookups.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class WikiSchoolViewHolder {

	TextView name; 

	TextView note; 

	NetworkImageView avatar;
	
	  
    /**
     * Expects a view whose layout holds tv_name, tv_note and iv_avatar with these types.
     */
    public WikiSchoolViewHolder(View view) {
    	name = (TextView) view.findViewById(R.id.tv_name);
        note = (TextView) view.findViewById(R.id.tv_note);
        avatar = (NetworkImageView) view.findViewById(R.id.iv_avatar);
    }

}
