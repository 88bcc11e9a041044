/*
 * Serializable pair of a city id and a city name.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class WikiCitiesEntity implements Serializable {

	public int rid;// 城市ID
	public String name;// 城市名称
}
