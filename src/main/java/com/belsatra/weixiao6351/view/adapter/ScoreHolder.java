/*
 * Holds the subject text, score text and background layout of one score grid cell, looked up once
 * for the owning ScoreGridAdapter.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;

final class ScoreHolder {

    TextView subject;
    LinearLayout layout;
    TextView score;
    final ScoreGridAdapter owner;

    public ScoreHolder(ScoreGridAdapter owner, View view) {
        this.owner = owner;
        layout = (LinearLayout) view.findViewById(R.id.ll_bg);
        score = (TextView) view.findViewById(R.id.tv_score);
        subject = (TextView) view.findViewById(R.id.tv_subject);
    }
}
