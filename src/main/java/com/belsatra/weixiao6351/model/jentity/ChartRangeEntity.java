/*
 * Float min and max bounds of one chart axis.
 */
package com.belsatra.weixiao6351.model.jentity;

public class ChartRangeEntity {
	public float min; 
	public float max;
}
