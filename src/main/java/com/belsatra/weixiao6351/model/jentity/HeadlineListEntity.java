/*
 * Serializable page of NewsJEntity items together with a hasNext flag.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;
import java.util.ArrayList;

public class HeadlineListEntity implements Serializable {
	public boolean hasNext;
	public ArrayList<NewsJEntity> list;
}
