/*
 * Serializable list of browse records, with count held as a String rather than a number.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;
import java.util.ArrayList;

public class BrowseRecordListEntity implements Serializable {
	public String count;
	public ArrayList<BrowseRecordEntity> list;
}
