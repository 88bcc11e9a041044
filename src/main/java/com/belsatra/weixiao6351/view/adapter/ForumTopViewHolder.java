/*
 * Caches the child views of one inflated forum item so binding code can reach them without looking
 * them up again. The constructor resolves every view once from the given root view. Because
 * findViewById returns null for an id that is not in the layout, a field stays null if the
 * inflated layout lacks that id.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class ForumTopViewHolder {
		/**
		 * Nine image slots filled in order from iv_photo_1 to iv_photo_9, so index i holds
		 * iv_photo_(i+1).
		 */
		NetworkImageView[] photoViews;
		/**
		 * Four avatar slots, with index i holding iv_avatar_(i+1).
		 */
		NetworkImageView[] avatarViews;
		ImageView lineTopView;
		NetworkImageView tagImage;
		TextView messageText;
		TextView nameText;
		TextView timeText;
		TextView seeMoreText;
		TextView addToSpaceText;
		TextView likeText;
		TextView replyText;

		TextView likeCountText;
		TextView reply1Text;
		TextView reply2Text;
		TextView reply3Text;
		TextView seeDetailText;
		TextView delText;

		RelativeLayout likesLayout;
		LinearLayout likesContainer;
		NetworkImageView avatarImage;
		ImageView lineReply1;
		ImageView lineReply2;
		
		LinearLayout shareLayout;
		TextView shareText;
		NetworkImageView shareImage;
		LinearLayout repliesBackground;

		/**
		 * The arrays are sized here to match the number of photo and avatar ids looked up below.
		 * Adding an id means growing the array too, or the extra store throws
		 * ArrayIndexOutOfBoundsException.
		 */
		public ForumTopViewHolder(View view) {
			photoViews = new NetworkImageView[9];
			avatarViews = new NetworkImageView[4];
			// Each cast must match the view type declared in the layout, or building the holder
			// throws ClassCastException.
			lineTopView = (ImageView) view.findViewById(R.id.iv_line_top);
			tagImage = (NetworkImageView) view.findViewById(R.id.iv_tag);
			messageText = (TextView) view.findViewById(R.id.tv_message);
			nameText = (TextView) view.findViewById(R.id.tv_name);
			timeText = (TextView) view.findViewById(R.id.tv_time);
			seeMoreText = (TextView) view.findViewById(R.id.tv_see_more);
			addToSpaceText = (TextView) view
					.findViewById(R.id.tv_add_to_space);
			likeText = (TextView) view.findViewById(R.id.tv_like);
			replyText = (TextView) view.findViewById(R.id.tv_reply);

			likeCountText = (TextView) view.findViewById(R.id.tv_like_count);
			reply1Text = (TextView) view.findViewById(R.id.tv_reply_1);
			reply2Text = (TextView) view.findViewById(R.id.tv_reply_2);
			reply3Text = (TextView) view.findViewById(R.id.tv_reply_3);
			seeDetailText = (TextView) view.findViewById(R.id.tv_see_detail);
			delText = (TextView) view.findViewById(R.id.tv_del);
			
			likesLayout = (RelativeLayout) view.findViewById(R.id.rl_likes);
			likesContainer = (LinearLayout) view.findViewById(R.id.ll_likes);
			avatarImage = (NetworkImageView) view.findViewById(R.id.iv_avatar);
			lineReply1 = (ImageView) view.findViewById(R.id.iv_line_reply_1);
			lineReply2 = (ImageView) view.findViewById(R.id.iv_line_reply_2);

			photoViews[0] = (NetworkImageView) view.findViewById(R.id.iv_photo_1);
			photoViews[1] = (NetworkImageView) view.findViewById(R.id.iv_photo_2);
			photoViews[2] = (NetworkImageView) view.findViewById(R.id.iv_photo_3);
			photoViews[3] = (NetworkImageView) view.findViewById(R.id.iv_photo_4);
			photoViews[4] = (NetworkImageView) view.findViewById(R.id.iv_photo_5);
			photoViews[5] = (NetworkImageView) view.findViewById(R.id.iv_photo_6);
			photoViews[6] = (NetworkImageView) view.findViewById(R.id.iv_photo_7);
			photoViews[7] = (NetworkImageView) view.findViewById(R.id.iv_photo_8);
			photoViews[8] = (NetworkImageView) view.findViewById(R.id.iv_photo_9);

			avatarViews[0] = (NetworkImageView) view
					.findViewById(R.id.iv_avatar_1);
			avatarViews[1] = (NetworkImageView) view
					.findViewById(R.id.iv_avatar_2);
			avatarViews[2] = (NetworkImageView) view
					.findViewById(R.id.iv_avatar_3);
			avatarViews[3] = (NetworkImageView) view
					.findViewById(R.id.iv_avatar_4);
			
			shareLayout = (LinearLayout) view
					.findViewById(R.id.ll_share);
			shareText = (TextView) view.findViewById(R.id.tv_share);
			shareImage = (NetworkImageView) view.findViewById(R.id.iv_share);
			repliesBackground = (LinearLayout) view
					.findViewById(R.id.ll_bg_replies);
		}
	}
