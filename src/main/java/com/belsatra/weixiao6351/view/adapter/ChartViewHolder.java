/*
 * Caches the title, unit and line chart views found once in an inflated chart item view, and keeps
 * a reference to the owning BodyChartAdapter.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.customview.charting.charts.LineChart;

final class ChartViewHolder {

    final BodyChartAdapter parent;

    TextView  title;
    TextView  unit;
    LineChart chart;

    private ChartViewHolder(BodyChartAdapter parent, View view) {
        this.parent = parent;

        title = (TextView) view.findViewById(R.id.tv_title);
        unit = (TextView) view.findViewById(R.id.tv_unit);
        chart = (LineChart) view.findViewById(R.id.lc_chart);

    }

    /**
     * The byte argument is ignored; this package-visible constructor only forwards to the private
     * one, which does the view lookups.
     */
    ChartViewHolder(BodyChartAdapter parent, View view, byte ignored) {
        this(parent, view);
    }

}
