/*
 * Page of ClassMasterEntity items; unlike the other list holders here, it has no last field.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.util.List;

public class ClassMasterListEntity {
	public int page;
	public int size;
	public boolean hasNext;
	public int count;
	public List<ClassMasterEntity> list;

}
