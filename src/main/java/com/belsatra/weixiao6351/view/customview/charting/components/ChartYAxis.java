/*
 * Holds the y range settings that Chart.refreshChart reads. A change takes effect only at the next
 * refreshChart or setData.
 */
package com.belsatra.weixiao6351.view.customview.charting.components;

/**
 * The y axis range. A value left unset (NaN) is taken from the data; startAtZero puts the
 * bottom at 0 instead of the minimum.
 */
public class ChartYAxis {

	/**
	 * NaN means unset, so setting NaN again brings back the data's range.
	 */
	private float axisMaxValue = Float.NaN;
	private float axisMinValue = Float.NaN;
	private boolean startAtZero = false;

	public void setAxisMaxValue(float max) {
		axisMaxValue = max;
	}

	public void setAxisMinValue(float min) {
		axisMinValue = min;
	}

	public void setStartAtZero(boolean startAtZero) {
		this.startAtZero = startAtZero;
	}

	public float getAxisMaxValue() {
		return axisMaxValue;
	}

	public float getAxisMinValue() {
		return axisMinValue;
	}

	public boolean isStartAtZero() {
		return startAtZero;
	}
}
