/*
 * Holds one class's admin level, module list, profile and quit flag.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.util.ArrayList;

public class MyClassDetailEntity {
	public int admin;
	public ArrayList<MyClassDetailItemEntity> modules;
	public MyClassProfileEntity profile;
	public boolean quit;
	
	/**
	 * Any admin value above zero counts as master; zero or negative does not.
	 */
	public boolean isMaster() {
		if (this.admin > 0) {
			return true;
		} else {
			return false;
		}
	}
}
