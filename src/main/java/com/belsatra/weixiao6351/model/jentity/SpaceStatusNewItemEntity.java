/*
 * One selectable option with its URL, title, amount, month and discount as strings, plus a
 * selected flag.
 */
package com.belsatra.weixiao6351.model.jentity;

public class SpaceStatusNewItemEntity {
	public String url;
	public String title;
	public String amount;
	public String month;
	public String discount;
	public boolean selected;

}
