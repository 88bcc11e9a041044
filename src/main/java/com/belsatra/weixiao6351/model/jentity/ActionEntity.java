/*
 * Serializable action with a title and a string-to-string parameter map.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;
import java.util.HashMap;

public class ActionEntity implements Serializable {

	public String title;
	public HashMap<String, String> params;
	
}
