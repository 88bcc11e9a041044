/*
 * An immutable point. xIndex picks the label slot whose centre Chart.xPosition returns, and val
 * maps to a height through yPosition.
 */
package com.belsatra.weixiao6351.view.customview.charting.data;

/**
 * One point of a chart: its value and the index of its x label.
 */
public class ChartEntry {

	private final float val;
	private final int xIndex;

	public ChartEntry(float val, int xIndex) {
		this.val = val;
		this.xIndex = xIndex;
	}

	public float getVal() {
		return val;
	}

	public int getXIndex() {
		return xIndex;
	}
}
