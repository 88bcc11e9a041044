/*
 * Serializable reply from one user to another, with both names and the message text.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class ClassCircleReplyEntity implements Serializable {

	public long pid;   //跟本活动的id相同
	public long uid;
	public long toUid;
	public String name;
	public String toName;
	public String message;
}
