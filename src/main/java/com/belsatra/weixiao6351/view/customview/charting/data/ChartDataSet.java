/*
 * Holds one set's points and the style that Chart and its subclasses read while drawing. The
 * defaults are a 1dp black line, no dots and no values, and each apply method switches on a fixed
 * style.
 */
package com.belsatra.weixiao6351.view.customview.charting.data;

import java.util.List;

/**
 * The points of one line (or one row of bars) with their colours and drawing style.
 */
public class ChartDataSet {

	private final List<ChartEntry> entries;
	/**
	 * Colours are ARGB ints; 0xff000000 is opaque black.
	 */
	private int color = 0xff000000;
	private int circleColor = 0xffffffff;
	private int valueTextColor = 0xff000000;
	private float lineWidth = 1f;
	/**
	 * In dp; 0 means LineChart draws no dots.
	 */
	private float circleRadius = 0f;
	private boolean drawValues = false;
	/**
	 * In sp; used only while drawValues is true.
	 */
	private float valueTextSize = 10f;

	public ChartDataSet(List<ChartEntry> entries, String label) {
		// The label is not stored.
		this.entries = entries;
	}

	public List<ChartEntry> getEntries() {
		return entries;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public int getColor() {
		return color;
	}

	public void setCircleColor(int color) {
		circleColor = color;
	}

	public int getCircleColor() {
		return circleColor;
	}

	public void setValueTextColor(int color) {
		valueTextColor = color;
	}

	public int getValueTextColor() {
		return valueTextColor;
	}

	/** A 2dp line. */
	public void applyLineStyle() {
		lineWidth = 2f;
	}

	/** A 4dp dot on every point. */
	public void applyCircleStyle() {
		circleRadius = 4f;
	}

	/** Each point's value written above it in 10sp. */
	public void applyValueStyle() {
		drawValues = true;
		valueTextSize = 10f;
	}

	public float getLineWidth() {
		return lineWidth;
	}

	public float getCircleRadius() {
		return circleRadius;
	}

	public boolean isDrawValues() {
		return drawValues;
	}

	public float getValueTextSize() {
		return valueTextSize;
	}
}
