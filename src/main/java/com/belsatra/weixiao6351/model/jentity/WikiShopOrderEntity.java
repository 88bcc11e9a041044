/*
 * Serializable order record: numeric oid, item and price strings, an int pay_status and a boolean
 * status.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class WikiShopOrderEntity implements Serializable {
	public long oid;
	public String item;
	public String price;
	public int pay_status;
	public boolean status;
}
