/*
 * Serializable footprint item: ids, a long dateline, message, pics, tags and three share strings
 * for url, content and snapshot.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;
import java.util.ArrayList;

public class FootprintsItemEntity implements Serializable {
	public long id;
	public long tid;
	public long dateline;
	public String message;
	public ArrayList<String> pics;
	public ArrayList<CircleTagsItemEntity> tags;
	public String shareUrl;
	public String shareContent;
	public String shareSnapshot;
}
