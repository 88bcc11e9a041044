/*
 * Caches the layout, avatar, divider and text views of one search-result row. Each view is looked
 * up once by id, so a recycled row can be refilled directly.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class SearchResultHolder {
	LinearLayout resultLayout;
	NetworkImageView avatarView;
	ImageView lineView;
	TextView nameView;
	TextView schoolView;
	TextView specialView;
	TextView timeView;

	/**
	 * Expects a row that contains each listed id, with a view of the matching type.
	 */
	public SearchResultHolder(View view) {
		this.resultLayout = (LinearLayout) view.findViewById(R.id.ll_result);
		this.avatarView = (NetworkImageView) view.findViewById(R.id.iv_avatar);
		this.lineView = (ImageView) view.findViewById(R.id.iv_line);
		this.schoolView = (TextView) view.findViewById(R.id.tv_school);
		this.specialView = (TextView) view.findViewById(R.id.tv_special);
		this.nameView = (TextView) view.findViewById(R.id.tv_name);
		this.timeView = (TextView) view.findViewById(R.id.tv_time);
	}
}
