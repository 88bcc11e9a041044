/*
 * Pairs the x labels with the data sets. Chart draws one label slot per xVals entry and calls
 * getValueRange when the y range is not set by hand.
 */
package com.belsatra.weixiao6351.view.customview.charting.data;

import java.util.List;

/**
 * The x labels of a chart and its data sets.
 */
public class ChartData {

	private final List<String> xVals;
	private final List<ChartDataSet> dataSets;

	public ChartData(List<String> xVals, List<ChartDataSet> dataSets) {
		this.xVals = xVals;
		this.dataSets = dataSets;
	}

	public List<String> getXVals() {
		return xVals;
	}

	public List<ChartDataSet> getDataSets() {
		return dataSets;
	}

	/** The smallest and largest values of all sets, or null when there are no points. */
	public float[] getValueRange() {
		boolean any = false;
		// The any flag makes the first point set both bounds, so all-negative data gives a
		// negative max rather than 0.
		float min = 0, max = 0;
		for (ChartDataSet set : dataSets) {
			for (ChartEntry e : set.getEntries()) {
				if (!any || e.getVal() < min) {
					min = e.getVal();
				}
				if (!any || e.getVal() > max) {
					max = e.getVal();
				}
				any = true;
			}
		}
		return any ? new float[] { min, max } : null;
	}
}
