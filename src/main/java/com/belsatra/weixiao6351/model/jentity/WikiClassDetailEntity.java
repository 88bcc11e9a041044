/*
 * Serializable detail view pairing a WikiClassEntity with its comment, recommend and not-recommend
 * counts.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class WikiClassDetailEntity implements Serializable {

	public WikiClassEntity item;
	public int comment_count;
	public int review_good_count; // 推荐数
	public int review_bad_count; // 不推荐数
}
