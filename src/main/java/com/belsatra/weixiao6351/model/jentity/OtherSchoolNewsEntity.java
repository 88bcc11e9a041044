/*
 * Wraps a ModuleEntity list together with a favorite flag.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.util.ArrayList;

public class OtherSchoolNewsEntity {
	
	public ArrayList<ModuleEntity> list;
	
	public boolean favorite;
	
}
