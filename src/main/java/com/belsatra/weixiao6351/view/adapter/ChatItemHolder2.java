/*
 * Caches the seven child views of one chat row, so ChatListAdapter.getView can refill a recycled
 * row without searching its view tree again. The holder is kept as the row view's tag.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class ChatItemHolder2 {
	LinearLayout wrapperLayout;
	TextView nameView;
	TextView timeView;
	TextView contentView;
	TextView unreadCountView;
	NetworkImageView photoView;
	ImageView chooseView;

	/**
	 * Looks each view up once by id; the casts expect the row to come from the chat item layout
	 * that ChatListAdapter inflates.
	 */
	public ChatItemHolder2(View paramView) {
		this.wrapperLayout = ((LinearLayout) paramView.findViewById(R.id.ll_chat_wapper));
		this.nameView = ((TextView) paramView.findViewById(R.id.tv_chat_name));
		this.timeView = ((TextView) paramView.findViewById(R.id.tv_chat_time));
		this.contentView = ((TextView) paramView.findViewById(R.id.tv_chat_content));
		this.unreadCountView = ((TextView) paramView.findViewById(R.id.iv_chat_new));
		this.photoView = ((NetworkImageView) paramView.findViewById(R.id.iv_chat_photo));
		this.chooseView = ((ImageView) paramView.findViewById(R.id.iv_choose));
	}
}
