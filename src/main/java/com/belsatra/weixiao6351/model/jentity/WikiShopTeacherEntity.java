/*
 * Combines a nested Teacher header, which holds a title and a description, with a list of
 * WikiShopTeacherItemEntity entries.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;
import java.util.ArrayList;

public class WikiShopTeacherEntity implements Serializable {
	public Teacher teacher;
	public ArrayList<WikiShopTeacherItemEntity> items;

	public static class Teacher implements Serializable {
		public String title;
		public String description;
	}
}
