/*
 * Serializable district node: an id, a name and a list of nodes of the same type, which together
 * form a tree.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;
import java.util.ArrayList;

public class InvertedDistrictEntity implements Serializable {
	public int id;
	public String name;
	public ArrayList<InvertedDistrictEntity> list;
}
