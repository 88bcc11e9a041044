/*
 * Named group of OtherSchoolEntity rows, tagged with a type.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.util.ArrayList;

public class SubordinateSchoolEntity {
	public String type;
	public String name;
	public ArrayList<OtherSchoolEntity> list;
}
