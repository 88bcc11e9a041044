/*
 * Caches the title text view and line chart of one score chart row, so ScoreChartAdapter looks
 * them up once per inflated view instead of on every bind.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.customview.charting.charts.LineChart;

final class ChartHolder {

    final ScoreChartAdapter adapter;

    TextView titleText;

    LineChart chart;

    ChartHolder(ScoreChartAdapter adapter, View convertView) {
        this.adapter = adapter;
        titleText = (TextView) convertView.findViewById(R.id.tv_title);
        chart = (LineChart) convertView.findViewById(R.id.lc_chart);
    }
}
