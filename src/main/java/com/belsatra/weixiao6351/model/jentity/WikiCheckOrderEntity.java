/*
 * Wraps one WikiShopOrderEntity order.
 */
package com.belsatra.weixiao6351.model.jentity;

public class WikiCheckOrderEntity {
    public WikiShopOrderEntity order;
}
