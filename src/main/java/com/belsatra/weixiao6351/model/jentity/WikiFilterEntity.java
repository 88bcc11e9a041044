/*
 * Serializable id and display-name pair, held in the lists of WikiFilterListEntity.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class WikiFilterEntity implements Serializable {
	public int id;
	public String name;
}
