/*
 * Serializable holder for a list of ModuleEntity objects, kept in the public field named message.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;
import java.util.ArrayList;

public class ModuleListEntity implements Serializable {
	public ArrayList<ModuleEntity> message;
}
