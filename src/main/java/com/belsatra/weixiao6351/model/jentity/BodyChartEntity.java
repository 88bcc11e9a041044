/*
 * Data series with a title, a unit and float min and max bounds.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.util.List;

public class BodyChartEntity {
	public List<ChartPointEntity> data; 
	public String title;
	public String unit;
	public float min;
	public float max;
}
