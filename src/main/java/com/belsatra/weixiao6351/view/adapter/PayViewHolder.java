/*
 * Keeps the five child views of one PayAdapter row plus the adapter that built it; PayAdapter
 * fills the view fields after inflating and stores the holder as the row's tag.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

final class PayViewHolder {
    LinearLayout background;
    TextView month;
    TextView title;
    TextView discount;
    TextView amount;
    final PayAdapter owner;

    PayViewHolder(PayAdapter adapter) {
        owner = adapter;
    }
}
