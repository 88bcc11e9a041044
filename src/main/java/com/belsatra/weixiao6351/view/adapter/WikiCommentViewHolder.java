/*
 * Looks up the five views of a comment row once, so WikiCommentAdapter can reuse them through the
 * row's tag.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class WikiCommentViewHolder {

	TextView nameView;
	TextView timeView;
	TextView messageView;
	TextView replyView;
	NetworkImageView avatarView;

	/**
	 * The view must be inflated from the comment row layout, since ids from another layout would
	 * leave fields null.
	 */
	public WikiCommentViewHolder(View v) {
		this.nameView = (TextView) v.findViewById(R.id.tv_wiki_comm_list_name);
		this.timeView = (TextView) v.findViewById(R.id.tv_wiki_comment_list_time);
		this.messageView = (TextView) v.findViewById(R.id.tv_wiki_comm_list_msg);
		this.replyView = (TextView) v.findViewById(R.id.tv_wiki_comm_list_msg_reply);
		this.avatarView = (NetworkImageView) v.findViewById(R.id.iv_know_comment_photo);
	}
}
