/*
 * Serializable browse record whose equality is decided by uid alone, so two records with the same
 * uid are equal whatever their name or dateline.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class BrowseRecordEntity implements Serializable {
	public String name;
	public String avatar;
	public long uid;
	public long dateline;
	
	@Override
	public boolean equals(Object o) {
		if (uid == ((BrowseRecordEntity)o).uid)
			return true;
		else 
			return false;
	}
}
