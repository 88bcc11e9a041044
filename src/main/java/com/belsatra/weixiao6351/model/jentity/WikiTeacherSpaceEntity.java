/*
 * Pairs one teacher profile with a WikiClassListEntity of items.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class WikiTeacherSpaceEntity implements Serializable {
	public WikiTeacherItemEntity profile;
	public WikiClassListEntity items;
}
