/*
 * Looks up a reply row's text and divider views once in its constructor, so the view passed in
 * must come from a layout containing both ids.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;

final class ReplyViewHolder4
{
    ImageView replyLine;
    TextView replyText;

    public ReplyViewHolder4(View view)
    {
        replyText = (TextView)view.findViewById(R.id.tv_reply);
        replyLine = (ImageView)view.findViewById(R.id.iv_line_reply);
    }
}
