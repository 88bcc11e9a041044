/*
 * Serializable payment option with name, url and payment strings; choose is local state kept
 * alongside them.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class WikiShopPaymentEntity implements Serializable {
	public String name;
	public String url;
	public String payment;
	/** Marks the payment picked in the list; not sent by the server. */
	public boolean choose;
}
