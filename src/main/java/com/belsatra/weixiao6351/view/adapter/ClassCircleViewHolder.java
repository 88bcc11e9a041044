/*
 * Caches the views of one item_class_circle row so that ClassCircleAdapter2 can bind a recycled
 * row again without looking them up. The constructor resolves every field from the inflated view
 * once. The adapter then keeps the holder in the view's tag and sets visibility, text and
 * listeners on these fields for each entry.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class ClassCircleViewHolder {

    /**
     * Message text; the adapter switches its max lines between 3 and 1000.
     */
    TextView message;

    TextView name;

    TextView time;

    /**
     * Toggle label under the message; tapping it flips the entry's expanded flag.
     */
    TextView seeMore;

    TextView like;

    TextView reply;

    /**
     * Holds the time that is displayed, while the adapter keeps the left-hand time view hidden.
     */
    TextView rightTime;

    TextView likeCount;

    TextView reply1;

    TextView reply2;

    TextView reply3;

    TextView seeDetail;

    TextView delete;

    ImageView avatar;

    /**
     * Shown only on the first row.
     */
    ImageView timeIcon;

    ImageView replyLine1;

    ImageView replyLine2;

    RelativeLayout likesLayout;
    RelativeLayout classLeft;
    RelativeLayout userLeft;
    
    /**
     * Row container; tapping it opens the detail page, and its enabled state follows the block
     * rules.
     */
    LinearLayout background;

    LinearLayout nameLayout;

    LinearLayout likesBar;

    /**
     * Nine slots, matching the adapter's loop bound of 9; index 0 maps to iv_photo_1 and index 8
     * to iv_photo_9.
     */
    NetworkImageView[] photos = new NetworkImageView[9];
    
    /**
     * Share card, shown only when the entry has a share URL and is not blocked.
     */
    LinearLayout shareLayout;
    
    TextView shareText;
    
    NetworkImageView shareImage;

    /**
     * Each lookup is cast to its field type, so every id must name a view of that type.
     */
    public ClassCircleViewHolder(View convertView) {
        message = (TextView) convertView.findViewById(R.id.tv_message);
        name = (TextView) convertView.findViewById(R.id.tv_name);
        time = (TextView) convertView.findViewById(R.id.tv_time);
        seeMore = (TextView) convertView.findViewById(R.id.tv_see_more);
        like = (TextView) convertView.findViewById(R.id.tv_like);
        reply = (TextView) convertView.findViewById(R.id.tv_reply);
        rightTime = (TextView) convertView.findViewById(R.id.tv_right_time);
        likeCount = (TextView) convertView.findViewById(R.id.tv_like_count);
        reply1 = (TextView) convertView.findViewById(R.id.tv_reply_1);
        reply2 = (TextView) convertView.findViewById(R.id.tv_reply_2);
        reply3 = (TextView) convertView.findViewById(R.id.tv_reply_3);
        seeDetail = (TextView) convertView.findViewById(R.id.tv_see_detail);
        delete = (TextView) convertView.findViewById(R.id.tv_del);

        likesLayout = (RelativeLayout) convertView.findViewById(R.id.rl_likes);
        classLeft = (RelativeLayout) convertView.findViewById(R.id.rl_class_left);
        userLeft = (RelativeLayout) convertView.findViewById(R.id.rl_user_left);

        likesBar = (LinearLayout) convertView.findViewById(R.id.ll_likes);
        background = (LinearLayout) convertView.findViewById(R.id.ll_bg);
        nameLayout = (LinearLayout) convertView.findViewById(R.id.ll_name);

        avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
        timeIcon = (ImageView) convertView.findViewById(R.id.iv_time);
        replyLine1 = (ImageView) convertView.findViewById(R.id.iv_line_reply_1);
        replyLine2 = (ImageView) convertView.findViewById(R.id.iv_line_reply_2);

        photos[0] = (NetworkImageView) convertView.findViewById(R.id.iv_photo_1);
        photos[1] = (NetworkImageView) convertView.findViewById(R.id.iv_photo_2);
        photos[2] = (NetworkImageView) convertView.findViewById(R.id.iv_photo_3);
        photos[3] = (NetworkImageView) convertView.findViewById(R.id.iv_photo_4);
        photos[4] = (NetworkImageView) convertView.findViewById(R.id.iv_photo_5);
        photos[5] = (NetworkImageView) convertView.findViewById(R.id.iv_photo_6);
        photos[6] = (NetworkImageView) convertView.findViewById(R.id.iv_photo_7);
        photos[7] = (NetworkImageView) convertView.findViewById(R.id.iv_photo_8);
        photos[8] = (NetworkImageView) convertView.findViewById(R.id.iv_photo_9);

        shareLayout = (LinearLayout) convertView.findViewById(R.id.ll_share);
        shareText = (TextView) convertView.findViewById(R.id.tv_share);
        shareImage = (NetworkImageView) convertView.findViewById(R.id.iv_share);

    }

}
