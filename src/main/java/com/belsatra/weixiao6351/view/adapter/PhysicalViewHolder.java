/*
 * Keeps the title, time, grade, score, rank-title and bottom-row views of one PhysicalAdapter row
 * plus that adapter, stored as the row's tag.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

final class PhysicalViewHolder {
    TextView titleView;
    TextView timeView;
    TextView gradeView;
    TextView scoreView;
    LinearLayout bottomRow;
    TextView rankTitleView;
    final PhysicalAdapter owner;

    PhysicalViewHolder(PhysicalAdapter adapter) {
        owner = adapter;
    }
}
