/*
 * Implements drawDataSet from Chart. It draws straight segments between consecutive entries, then
 * optional dots, then the values through Chart.drawValues, with sizes given in dp and turned into
 * pixels here.
 */
package com.belsatra.weixiao6351.view.customview.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.belsatra.weixiao6351.view.customview.charting.data.ChartDataSet;
import com.belsatra.weixiao6351.view.customview.charting.data.ChartEntry;

import java.util.List;

/**
 * Draws each data set as a line through its points, with dots and values as the set asks.
 */
public class LineChart extends Chart {

	public LineChart(Context context) {
		super(context);
	}

	public LineChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LineChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void drawDataSet(Canvas canvas, ChartDataSet set, int count) {
		List<ChartEntry> entries = set.getEntries();
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(set.getColor());
		paint.setStrokeWidth(dp(set.getLineWidth()));
		// Segments join entries in list order, not xIndex order. A set with one point draws no
		// line.
		for (int i = 1; i < entries.size(); i++) {
			ChartEntry from = entries.get(i - 1);
			ChartEntry to = entries.get(i);
			canvas.drawLine(xPosition(from.getXIndex(), count), yPosition(from.getVal()),
					xPosition(to.getXIndex(), count), yPosition(to.getVal()), paint);
		}
		// A radius of 0, the default, means no dots.
		if (set.getCircleRadius() > 0) {
			for (ChartEntry e : entries) {
				float x = xPosition(e.getXIndex(), count);
				float y = yPosition(e.getVal());
				// Each dot is a filled circle in the circle colour, with an outline in the line
				// colour drawn on top.
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(set.getCircleColor());
				canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
				paint.setStyle(Paint.Style.STROKE);
				paint.setColor(set.getColor());
				canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
			}
		}
		// Leaves the paint in FILL style for what is drawn next.
		paint.setStyle(Paint.Style.FILL);
		drawValues(canvas, set, count);
	}
}
