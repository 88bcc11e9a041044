/*
 * Caches the child views of one reply row. They are looked up once from the inflated
 * item_forum_detail view, and ForumReplyAdapter keeps the holder as that view's tag. The adapter,
 * the voice listener and VoiceDownloadCallback read these fields directly.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class ReplyViewHolder2 {
	TextView nameText;
	TextView timeText;
	TextView replyText;
	LinearLayout replyContainer;
	TextView replyNameText;
	TextView replyContentText;
	TextView floorText;
	NetworkImageView picImage;
	NetworkImageView avatarImage;
	ImageView topIcon;
	ImageView lineImage;
	TextView titleText;
	TextView useTimeTopText;
	TextView copyText;
	LinearLayout bottomLayout;
	/**
	 * Voice area whose tag holds the cached voice path and which receives VoiceClickListener.
	 */
	LinearLayout voiceLayout;
	TextView pttLengthText;
	/**
	 * Shown while a voice file downloads, with hornIcon hidden; VoiceDownloadCallback swaps them
	 * back.
	 */
	ProgressBar progressBar;
	ImageView hornIcon;
	
	final ForumReplyAdapter adapter;
	
	public ReplyViewHolder2(ForumReplyAdapter adapter, View view) {
		this.adapter = adapter;
		// findViewById returns null for an id missing from the layout, so any such field stays
		// null.
		nameText = (TextView) view.findViewById(R.id.tv_name);
		timeText = (TextView) view.findViewById(R.id.tv_time);
		replyText = (TextView) view.findViewById(R.id.tv_reply);
		replyContainer = (LinearLayout) view.findViewById(R.id.ll_reply_reply);
		replyNameText = (TextView) view.findViewById(R.id.tv_reply_name);
		replyContentText = (TextView) view.findViewById(R.id.tv_reply_content);
		floorText = (TextView) view.findViewById(R.id.tv_lou);
		picImage = (NetworkImageView) view.findViewById(R.id.iv_pic);
		avatarImage = (NetworkImageView) view.findViewById(R.id.iv_avatar);
		topIcon = (ImageView) view.findViewById(R.id.iv_top);
		lineImage = (ImageView) view.findViewById(R.id.iv_line);
		titleText = (TextView) view.findViewById(R.id.tv_title);
		useTimeTopText = (TextView) view.findViewById(R.id.tv_use_time_top);
		copyText = (TextView) view.findViewById(R.id.tv_copy);
		
		bottomLayout = (LinearLayout) view.findViewById(R.id.ll_bottom);
		voiceLayout = (LinearLayout) view.findViewById(R.id.rl_voice);
		pttLengthText = (TextView) view.findViewById(R.id.tv_ptt_length);
		progressBar = (ProgressBar) view.findViewById(R.id.progress_circular);
		hornIcon = (ImageView) view.findViewById(R.id.icon_recive_horn_nor);
	}
}
