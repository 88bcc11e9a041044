/*
 * Serializable footprint feed: a Data page with hasNext and its items, plus a list of
 * CircleTagsItemEntity tags.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;
import java.util.ArrayList;

public class FootprintsEntity implements Serializable {
	public Data data;
	public ArrayList<CircleTagsItemEntity> tags;

	public static class Data implements Serializable {
		public boolean hasNext;
		public ArrayList<FootprintsItemEntity> list;
	}
}
