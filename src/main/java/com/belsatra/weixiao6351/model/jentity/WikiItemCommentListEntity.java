/*
 * Pairs a count with a list of WikiItemCommentEntity records; count is kept apart from the list's
 * own size.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;
import java.util.ArrayList;

public class WikiItemCommentListEntity implements Serializable {
	public int count;
	public ArrayList<WikiItemCommentEntity> list;
}
