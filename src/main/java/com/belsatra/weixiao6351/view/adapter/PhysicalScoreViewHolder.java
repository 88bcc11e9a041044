/*
 * Finds the background, score and subject views of one body-grid cell once, when the holder is
 * built from the inflated view, and keeps the PhysicalScoreAdapter that built it, which stores the
 * holder as the cell's tag.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;

final class PhysicalScoreViewHolder {
    LinearLayout background;
    TextView scoreView;
    TextView subjectView;

    final PhysicalScoreAdapter owner;

    public PhysicalScoreViewHolder(PhysicalScoreAdapter adapter, View v) {
        owner = adapter;
        background = (LinearLayout) v.findViewById(R.id.ll_bg);
        scoreView = (TextView) v.findViewById(R.id.tv_score);
        subjectView = (TextView) v.findViewById(R.id.tv_subject);
    }
}
