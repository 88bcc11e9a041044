/*
 * Serializable pair of a yeargrade string and its display name, listed by SetClassYearActivity.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class YearGradeEntity implements Serializable {
	public String yeargrade;
	public String name;
}
