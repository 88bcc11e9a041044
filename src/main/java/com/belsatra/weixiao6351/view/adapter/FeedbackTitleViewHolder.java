/*
 * Holds the date text view of a time label row, looked up once when the row is inflated.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;

final class FeedbackTitleViewHolder {
    TextView dateView;

    public FeedbackTitleViewHolder(View convertView) {
        dateView = (TextView) convertView.findViewById(R.id.tv_date);

    }
}
