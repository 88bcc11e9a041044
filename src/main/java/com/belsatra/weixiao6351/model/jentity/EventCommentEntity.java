/*
 * Serializable event comment: a uid, an author name and a message.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class EventCommentEntity implements Serializable {
	public long uid;
	public String author;
	public String message;
}
