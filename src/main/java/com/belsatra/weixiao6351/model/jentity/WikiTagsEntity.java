/*
 * Wraps a plain list of tag strings in a serializable object.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;
import java.util.ArrayList;

public class WikiTagsEntity implements Serializable {
	public ArrayList<String> list;
}
