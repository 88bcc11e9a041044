/*
 * Serializable class circle post with its comments, loves, pictures, tags and classes. seeMore and
 * lineCount start at false and 0, and blockEntity replaces the post's content with a notice.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;
import java.util.ArrayList;

public class ClassCircleItemEntity implements Serializable {

	public long id;
	public String cids;   //长度为0，即为0-0-0型，长度为1，即为单个班级学校，即1-1-1型，长度大于1，即为班级列表，即-1-1--1-1-形式
	public String message;
	public String shareUrl;
	public String shareContent;
	public String shareSnapshot;
	public String name;
	public long uid;
	public String avatar;
	public long dateline;
	public int privilege;
	public int like;
	public boolean loved;
	public boolean blocked;
	public ArrayList<BrowseRecordEntity> loves;
	public ArrayList<ClassCirclePicEntity> pics;
	public ArrayList<CircleTagsItemEntity> tags;
	public ArrayList<ClassEntity> classes;
	public ClassCircleReplyListEntity comments;
	public GrowthPath growpath;
	public boolean seeMore = false;
	public int lineCount = 0;

	/**
	 * A non-static inner class, so each instance keeps a reference to its enclosing item and is
	 * serialized together with it.
	 */
	public class GrowthPath implements Serializable {
		public int type;
		public long id;
		public boolean save; //是否保存到活动交流表，true是保存，否则不保存
	}

	/**
	 * Needs comments, comments.list, loves and pics to be non-null, otherwise it throws
	 * NullPointerException. It empties them, sets like to 0 and lineCount to 1, and puts notice
	 * into message.
	 */
	public void blockEntity(String notice) {
		comments.list.clear();
		comments.size = 0;
		comments.count = 0;
		comments.hasNext = false;
		comments.page = 0;
		lineCount = 1;
		seeMore = false;
		loves.clear();
		loved = true;
		like = 0;
		pics.clear();
		message = notice;
		shareUrl = null;
		blocked = true;
	}

	public boolean isBlock() {
		return blocked;
	}
}
