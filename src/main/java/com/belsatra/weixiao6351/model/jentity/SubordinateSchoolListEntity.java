/*
 * A module name with its groups of SubordinateSchoolEntity.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.util.ArrayList;

public class SubordinateSchoolListEntity {
	public String module;
	public ArrayList<SubordinateSchoolEntity> schools;
}
