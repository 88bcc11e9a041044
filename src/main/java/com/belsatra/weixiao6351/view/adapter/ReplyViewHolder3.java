/*
 * Finds the reply text and divider line of one reply row once, at construction, from the given
 * inflated view.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;

final class ReplyViewHolder3 {

    TextView  content;
    ImageView line;

    public ReplyViewHolder3(View convertView) {

        content = (TextView) convertView.findViewById(R.id.tv_reply);
        line = (ImageView) convertView.findViewById(R.id.iv_line_reply);

    }

}
