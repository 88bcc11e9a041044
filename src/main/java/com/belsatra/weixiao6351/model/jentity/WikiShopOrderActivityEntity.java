/*
 * Groups one WikiShopOrderEntity with a list of WikiShopPaymentEntity entries.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;
import java.util.ArrayList;

public class WikiShopOrderActivityEntity implements Serializable {
	public WikiShopOrderEntity order;
	public ArrayList<WikiShopPaymentEntity> payment;
}
