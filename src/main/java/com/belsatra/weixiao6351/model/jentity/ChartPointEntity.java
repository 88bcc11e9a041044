/*
 * One chart point: a text x label and a float y value.
 */
package com.belsatra.weixiao6351.model.jentity;

public class ChartPointEntity {
	public String x; // 日期
	public float y; // 身高或视力	
}
