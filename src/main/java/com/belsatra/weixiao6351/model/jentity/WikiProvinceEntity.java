/*
 * Pairs a province name with its list of WikiCitiesEntity entries.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;
import java.util.ArrayList;

public class WikiProvinceEntity implements Serializable {
	public String province;
	public ArrayList<WikiCitiesEntity> cities;
}
