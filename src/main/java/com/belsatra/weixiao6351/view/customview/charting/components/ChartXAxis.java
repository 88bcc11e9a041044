/*
 * Holds x axis settings that Chart reads on every onDraw, so a change shows at the next redraw. By
 * default the labels sit on top, the axis is grey, grid lines are on, and edge labels may be
 * clipped.
 */
package com.belsatra.weixiao6351.view.customview.charting.components;

/**
 * The x axis: its labels' position, its colour and whether vertical grid lines are drawn.
 */
public class ChartXAxis {

	/**
	 * TOP puts the label row and axis line above the plot.
	 */
	private XAxisPosition position = XAxisPosition.TOP;
	private int axisColor = 0xff888888;
	private boolean drawGridLines = true;
	private boolean avoidFirstLastClipping = false;

	public void setPosition(XAxisPosition position) {
		this.position = position;
	}

	public XAxisPosition getPosition() {
		return position;
	}

	/** No vertical grid lines. */
	public void applyGridStyle() {
		// Nothing in this class turns grid lines back on.
		drawGridLines = false;
	}

	/** The first and last labels are kept inside the chart. */
	public void applyLabelStyle() {
		// Chart then clamps every label's left edge between 0 and the view width minus the label
		// width.
		avoidFirstLastClipping = true;
	}

	public void setAxisColor(int color) {
		axisColor = color;
	}

	public int getAxisColor() {
		return axisColor;
	}

	public boolean isDrawGridLines() {
		return drawGridLines;
	}

	public boolean isAvoidFirstLastClipping() {
		return avoidFirstLastClipping;
	}
}
