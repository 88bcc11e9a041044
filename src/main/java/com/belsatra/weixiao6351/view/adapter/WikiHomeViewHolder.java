/*
 * Caches the ten views of a wiki home row, looked up once by id, so WikiHomeAdapter2 can rebind a
 * recycled row through its tag.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class WikiHomeViewHolder {
	NetworkImageView avatarView;
	ImageView topLineView;
	ImageView bottomLineView;
	TextView titleView;
	TextView zanNumView;
	TextView contentView;
	TextView nameView;
	TextView schoolView;
	TextView timeView;
	Button bookButton;

	/**
	 * The view must come from the home row layout. Each cast throws ClassCastException if its id
	 * names a view of another type, and a missing id leaves its field null.
	 */
	public WikiHomeViewHolder(View view) {
		this.avatarView = (NetworkImageView) view.findViewById(R.id.iv_know_home_photo);
		this.topLineView = (ImageView) view.findViewById(R.id.iv_top_line);
		this.bottomLineView = (ImageView) view.findViewById(R.id.iv_bottom_line);
		this.titleView = (TextView) view.findViewById(R.id.tv_know_home_title);
		this.zanNumView = (TextView) view.findViewById(R.id.tv_know_zan_num);
		this.contentView = (TextView) view.findViewById(R.id.tv_know_content);
		this.nameView = (TextView) view.findViewById(R.id.tv_know_home_name);
		this.schoolView = (TextView) view.findViewById(R.id.tv_know_home_school);
		this.timeView = (TextView) view.findViewById(R.id.tv_know_home_time);
		this.bookButton = (Button) view.findViewById(R.id.btn_know_book);
	}
}
