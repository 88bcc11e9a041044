/*
 * Implements drawDataSet from Chart. Bars sit in the same equal slots as the x labels, each one
 * rising from the plot's bottom to its value's y, and Chart.drawValues writes the values
 * afterwards.
 */
package com.belsatra.weixiao6351.view.customview.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.belsatra.weixiao6351.view.customview.charting.data.ChartDataSet;
import com.belsatra.weixiao6351.view.customview.charting.data.ChartEntry;

/**
 * Draws each point of a data set as a bar from the bottom of the range up to its value.
 */
public class BarChart extends Chart {

	public BarChart(Context context) {
		super(context);
	}

	public BarChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BarChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void drawDataSet(Canvas canvas, ChartDataSet set, int count) {
		float slot = content.width() / Math.max(count, 1);
		// Each bar is 60% of its slot wide, 30% on each side of the centre. A 300px plot with 5
		// labels has 60px slots, so each bar is 36px wide.
		float half = slot * 0.3f;
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(set.getColor());
		for (ChartEntry e : set.getEntries()) {
			float x = xPosition(e.getXIndex(), count);
			// Clamped so that a value outside yMin..yMax stops at the plot's edge instead of
			// drawing past it.
			float top = Math.max(content.top, Math.min(yPosition(e.getVal()), content.bottom));
			canvas.drawRect(x - half, top, x + half, content.bottom, paint);
		}
		drawValues(canvas, set, count);
	}
}
