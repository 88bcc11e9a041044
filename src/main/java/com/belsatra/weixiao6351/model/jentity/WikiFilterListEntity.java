/*
 * Groups three lists of WikiFilterEntity pairs: categories, courses and grades. Each list is null
 * until assigned.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;
import java.util.ArrayList;

public class WikiFilterListEntity implements Serializable {
	public ArrayList<WikiFilterEntity> categories;
	public ArrayList<WikiFilterEntity> courses;
	public ArrayList<WikiFilterEntity> grades;
}
