/*
 * Serializable item record with a numeric iid, plus title, price and discount kept as strings.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class WikiShopTeacherItemEntity implements Serializable {
	public long iid;
	public String title;
	public String price;
	public String discount;
}
