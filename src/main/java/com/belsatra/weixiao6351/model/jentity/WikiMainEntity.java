/*
 * Bundles two counts with tags, an item list and a teacher list in one serializable object.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class WikiMainEntity implements Serializable {
	public int subscribedWikiCount;
	public int subscriberCount;
	public WikiTagsEntity tags;
	public WikiClassListEntity items;
	public WikiTeacherListEntity teachers;
}
