/*
 * Does the shared drawing in onDraw, in this order. It works out the plot rectangle from padding
 * and the label row, fills the grid background, and draws the x axis line, grid lines and labels.
 * It then hands each data set to the subclass's drawDataSet and writes the description last.
 * xPosition and yPosition map values to the screen. They read content, which is set at the start
 * of each onDraw, and yMin and yMax, which are set in refreshChart. So after changing y axis
 * settings, refreshChart must be called again; setData calls it for new data.
 */
package com.belsatra.weixiao6351.view.customview.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.belsatra.weixiao6351.view.customview.charting.components.ChartXAxis;
import com.belsatra.weixiao6351.view.customview.charting.components.ChartYAxis;
import com.belsatra.weixiao6351.view.customview.charting.components.XAxisPosition;
import com.belsatra.weixiao6351.view.customview.charting.data.ChartData;
import com.belsatra.weixiao6351.view.customview.charting.data.ChartDataSet;
import com.belsatra.weixiao6351.view.customview.charting.data.ChartEntry;

import java.util.List;

/**
 * Common part of LineChart and BarChart: the plot area, the x axis with its labels, the y
 * range, the grid background and the description. Subclasses draw the data sets.
 */
public abstract class Chart extends View {

	/**
	 * Used when the height spec is not EXACTLY. An AT_MOST limit can shrink it, and an UNSPECIFIED
	 * spec takes it as is.
	 */
	private static final int DEFAULT_HEIGHT_DP = 200;

	protected ChartData data;
	protected final ChartXAxis xAxis = new ChartXAxis();
	protected final ChartYAxis yAxis = new ChartYAxis();
	private String description = "";
	private boolean drawGridBackground = true;

	protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * The plot area in pixels, rebuilt at the start of every onDraw. It is only meaningful while
	 * drawing.
	 */
	protected final RectF content = new RectF();
	/**
	 * Both are set only in refreshChart, which keeps yMax above yMin, so yPosition never divides
	 * by zero.
	 */
	protected float yMin;
	protected float yMax;

	public Chart(Context context) {
		super(context);
	}

	public Chart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Chart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	protected float dp(float value) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}

	protected float sp(float value) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDrawGridBackground(boolean enabled) {
		drawGridBackground = enabled;
	}

	public void setData(ChartData data) {
		this.data = data;
		refreshChart();
	}

	public ChartData getData() {
		return data;
	}

	public ChartXAxis getXAxis() {
		return xAxis;
	}

	public ChartYAxis getYAxis() {
		return yAxis;
	}

	/** Takes the y range again from the axis and the data, and redraws. */
	public void refreshChart() {
		float[] range = data != null ? data.getValueRange() : null;
		// An axis value set by hand wins. Otherwise the data's range is used, or 0..1 when there
		// are no points.
		yMin = !Float.isNaN(yAxis.getAxisMinValue()) ? yAxis.getAxisMinValue() : (range != null ? range[0] : 0f);
		yMax = !Float.isNaN(yAxis.getAxisMaxValue()) ? yAxis.getAxisMaxValue() : (range != null ? range[1] : 1f);
		// startAtZero overrides even a hand-set minimum.
		if (yAxis.isStartAtZero()) {
			yMin = 0f;
		}
		// If every value is 5, the range becomes 5..6 and the line sits on the plot's bottom edge.
		if (yMax <= yMin) {
			yMax = yMin + 1f;
		}
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int height;
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
			height = MeasureSpec.getSize(heightMeasureSpec);
		} else {
			height = resolveSize((int) dp(DEFAULT_HEIGHT_DP), heightMeasureSpec);
		}
		setMeasuredDimension(width, height);
	}

	/** x position of label index i: the labels share the width in equal slots. */
	protected float xPosition(int index, int count) {
		float slot = content.width() / Math.max(count, 1);
		// Label i sits at the centre of slot i. With a 300px plot starting at 10 and 3 labels, the
		// slots are 100px and label 1 is at 160.
		return content.left + slot * index + slot / 2f;
	}

	protected float yPosition(float value) {
		// A linear map with yMin at the bottom edge and yMax at the top. With yMin 0, yMax 100 and
		// a plot from 10 to 210, the value 25 lands at 160.
		return content.bottom - (value - yMin) / (yMax - yMin) * content.height();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float labelSize = sp(11);
		textPaint.setTextSize(labelSize);
		float pad = dp(10);
		float labelSpace = labelSize + dp(6);
		boolean bottom = xAxis.getPosition() == XAxisPosition.BOTTOM;
		// The label row (11sp text plus 6dp) is taken from the top or the bottom, depending on the
		// axis position.
		content.set(pad, pad + (bottom ? 0 : labelSpace), getWidth() - pad,
				getHeight() - pad - (bottom ? labelSpace : 0));
		// A view too small for its padding draws nothing, not even the description.
		if (content.width() <= 0 || content.height() <= 0) {
			return;
		}

		if (drawGridBackground) {
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(0xfff0f0f0);
			canvas.drawRect(content, paint);
		}

		List<String> xVals = data != null ? data.getXVals() : null;
		// The label count sets the slot width for both labels and points, so an entry's xIndex is
		// an index into this list.
		int count = xVals != null ? xVals.size() : 0;

		// The axis line and the labels.
		paint.setColor(xAxis.getAxisColor());
		paint.setStrokeWidth(dp(1));
		float axisY = bottom ? content.bottom : content.top;
		// The axis line is drawn on the side where the labels are.
		canvas.drawLine(content.left, axisY, content.right, axisY, paint);
		textPaint.setColor(xAxis.getAxisColor());
		for (int i = 0; i < count; i++) {
			float x = xPosition(i, count);
			if (xAxis.isDrawGridLines()) {
				// Grid lines share the axis colour and its 1dp width.
				canvas.drawLine(x, content.top, x, content.bottom, paint);
			}
			String label = xVals.get(i) != null ? xVals.get(i) : "";
			float textWidth = textPaint.measureText(label);
			float left = x - textWidth / 2f;
			if (xAxis.isAvoidFirstLastClipping()) {
				// Pulls an edge label inside the view: a 40px label centred at 15 starts at 0
				// instead of -5.
				left = Math.max(0, Math.min(left, getWidth() - textWidth));
			}
			// Below the plot, the baseline sits 2dp above the label row's bottom. Above the plot,
			// it sits 6dp over the plot's top edge.
			float baseline = bottom ? content.bottom + labelSpace - dp(2) : content.top - dp(6);
			canvas.drawText(label, left, baseline, textPaint);
		}

		if (data != null) {
			for (ChartDataSet set : data.getDataSets()) {
				// Sets are drawn in list order after the labels, so later sets paint over earlier
				// ones.
				drawDataSet(canvas, set, count);
			}
		}

		if (description != null && description.length() > 0) {
			textPaint.setColor(0xff000000);
			// Right-aligned to the plot's right edge, 4dp above its bottom.
			canvas.drawText(description, content.right - textPaint.measureText(description), content.bottom - dp(4), textPaint);
		}
	}

	/** Writes each point's value above its position, when the set asks for values. */
	protected void drawValues(Canvas canvas, ChartDataSet set, int count) {
		if (!set.isDrawValues()) {
			return;
		}
		textPaint.setColor(set.getValueTextColor());
		textPaint.setTextSize(sp(set.getValueTextSize()));
		for (ChartEntry e : set.getEntries()) {
			String text = formatValue(e.getVal());
			float x = xPosition(e.getXIndex(), count);
			float y = yPosition(e.getVal()) - dp(6);
			canvas.drawText(text, x - textPaint.measureText(text) / 2f, y, textPaint);
		}
	}

	private static String formatValue(float value) {
		// Whole values print without a decimal point, and others are rounded to one decimal: 3.0
		// gives 3 and 2.46 gives 2.5.
		if (value == (long) value) {
			return String.valueOf((long) value);
		}
		return String.valueOf(Math.round(value * 10f) / 10f);
	}

	/**
	 * Called once per set with the label count. Implementations map points with xPosition and
	 * yPosition and may call drawValues.
	 */
	protected abstract void drawDataSet(Canvas canvas, ChartDataSet set, int count);
}
