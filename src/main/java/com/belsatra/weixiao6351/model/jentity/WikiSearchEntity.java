/*
 * Search hit holder in which tid is private behind a getter, while subject, name, likes and
 * dateline are public.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class WikiSearchEntity implements Serializable {
	private String tid;
	public String subject;
	public String name;
	public String likes;
	public String dateline;

	public String getTid() {
		return tid;
	}
}
