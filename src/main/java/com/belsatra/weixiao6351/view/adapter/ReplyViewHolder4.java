/*
 * Finds a reply row's text view and divider line once from the inflated view. ReplyListAdapter
 * stores the holder in the row's tag and reuses it on each bind.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.widget.TextView;
import android.widget.ImageView;

import com.belsatra.weixiao6351.R;

// 回复列表项的View
final class ReplyViewHolder4 {

    TextView  replyText;      // 回复
    ImageView replyLine;

    ReplyViewHolder4(View convertView) {

        replyText = (TextView) convertView.findViewById(R.id.tv_reply);
        replyLine = (ImageView) convertView.findViewById(R.id.iv_line_reply);

    }

}
