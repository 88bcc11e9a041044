/*
 * Serializable node whose message field nests further ParenthoodListEntity objects, so entries can
 * form a tree.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;
import java.util.ArrayList;

public class ParenthoodListEntity implements Serializable {
	
	public int id;
	
	public String name;
	
	public ArrayList<ParenthoodListEntity> message;

}
