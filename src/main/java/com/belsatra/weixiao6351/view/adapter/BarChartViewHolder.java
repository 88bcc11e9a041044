/*
 * Holds the title, unit and bar chart views of one chart row, looked up once from an inflated row
 * view so an adapter can reuse them without searching again.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.customview.charting.charts.BarChart;

final class BarChartViewHolder {
	final BodyChartAdapter2 adapter;
	TextView titleView;
	TextView unitView;
	BarChart chart;

	private BarChartViewHolder(BodyChartAdapter2 adapter, View view) {
		this.adapter = adapter;
		this.titleView = ((TextView) view.findViewById(R.id.tv_title));
		this.unitView = ((TextView) view.findViewById(R.id.tv_unit));
		this.chart = ((BarChart) view.findViewById(R.id.bc_chart));
	}

	/**
	 * The byte argument is never read; this constructor only forwards to the private one.
	 */
	BarChartViewHolder(BodyChartAdapter2 adapter, View view, byte ignored) {
		this(adapter, view);
	}
}
