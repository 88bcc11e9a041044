/*
 * Chart puts the label row and axis line at the plot's top for TOP and at its bottom for BOTTOM.
 */
package com.belsatra.weixiao6351.view.customview.charting.components;

/**
 * Where the x labels stand: above or below the plot.
 */
public enum XAxisPosition {
	TOP, BOTTOM
}
