/*
 * Chart data points together with their title and axis range options.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.util.List;

public class ChartEntity {
	public List<ChartPointEntity> data; 
	public ChartOptionEntity options;
}
