/*
 * Page of WikiClassEntity items plus the filter options and the page, count, size, last and
 * hasNext paging fields.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.util.List;

public class WikiClassListEntity {
	public int page;
	public int count;
	public int size;
	public long last;
	public List<WikiClassEntity> list;
	public WikiFilterListEntity filters;
	public boolean hasNext;

}
