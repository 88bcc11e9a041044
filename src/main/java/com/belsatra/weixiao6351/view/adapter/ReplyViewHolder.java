/*
 * Keeps the reply text view and the line image of one comment row, both looked up once when the
 * row is inflated.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;

final class ReplyViewHolder {
    public TextView replyText;
    public ImageView lineView;

    public ReplyViewHolder(View convertView) {
        replyText = (TextView) convertView.findViewById(R.id.tv_reply);
        lineView = (ImageView) convertView.findViewById(R.id.iv_line_reply);
    }
}
