/*
 * Serializable body-check record; Java serialization of it also needs VisionEntity, PicEntity and
 * SpaceReplyListEntity to be serializable.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;
import java.util.ArrayList;

public class BodyDetailEntity implements Serializable {

	public long pid;
	public long dateline;
	public String height;
	public String weight;
	public String username;
	public VisionEntity vision;
	public String note;
	public String remark;
	public int status;
	public ArrayList<PicEntity> pics;
	public SpaceReplyListEntity comments;
}
