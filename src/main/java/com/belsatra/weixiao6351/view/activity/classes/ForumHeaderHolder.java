/*
 * Plain view holder with no behavior. ClassForumDetailActivity keeps its post-header views in
 * these fields and reads them later instead of looking them up again. The fields cover the title,
 * author, times, body text or web content, a voice clip, and the browse-record area with its
 * viewer grid and count.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

/**
 * The views of the post header in ClassForumDetailActivity, looked up once in onCreate.
 */
final class ForumHeaderHolder {
	/**
	 * Set once in the constructor and never changed, so code holding only the holder can still
	 * reach the screen.
	 */
	final ClassForumDetailActivity activity;
	RelativeLayout topLayout;
	TextView titleView;
	NetworkImageView avatarView;
	TextView nameView;
	TextView timeView;
	TextView useTimeView;
	TextView copyView;
	TextView contentView;
	WebView webView;
	LinearLayout voiceLayout;
	LinearLayout useTimeLayout;
	/** The voice clip's length in seconds. */
	TextView pttLengthView;
	/** Shown while the voice clip downloads. */
	ProgressBar progressBar;
	/** The horn icon that plays the voice clip. */
	ImageView hornView;
	RelativeLayout browseRecordsLayout;
	LinearLayout browseRecordsContainer;
	GridView viewersGrid;
	TextView browseCountView;
	LinearLayout browseListLayout;

	ForumHeaderHolder(ClassForumDetailActivity activity) {
		this.activity = activity;
	}
}
