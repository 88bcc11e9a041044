/*
 * Looks up tv_date once, when the row's holder is built, so rebinding a recycled row skips
 * findViewById.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;

/**
 * Holds the date text of a time-tip row in the chat list.
 */
final class DateViewHolder {

    TextView dateText;

    DateViewHolder(View convertView) {
        dateText = (TextView) convertView.findViewById(R.id.tv_date);
    }
}
