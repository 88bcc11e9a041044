/*
 * Holds the views of one reply row so they are looked up once and reused. ForumsVoiceClickListener
 * and ForumsVoiceDownloadCallback update its voice icon, progress bar and duration text while a
 * clip downloads and plays.
 */
package com.belsatra.weixiao6351.view.activity.forums;

import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class ForumsReplyViewHolder {

	private final ForumsDetailActivity activity;

	ForumsReplyViewHolder(ForumsDetailActivity activity) {
		this.activity = activity;
	}
	
	NetworkImageView avatarView;
	TextView nameView;
	TextView subjectView;
	TextView timeView;
	WebView contentWebView;
	/**
	 * The ptt fields make up the voice-clip area of the row.
	 */
	RelativeLayout pttLayout;
	ImageView pttIcon;
	TextView pttTimeView;
	ProgressBar pttProgress;
	RelativeLayout picLayout;
	GridView picGrid;
	LinearLayout topLayout;
	LinearLayout actionLayout;
	LinearLayout bottomLayout;
	TextView floorView;
	TextView replyCountView;
	TextView deleteView;
}
