/*
 * Serializable forum overview: the counts mythreads and myposts, and a list of ForumsListEntity.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;
import java.util.ArrayList;

public class ForumsEntity implements Serializable {
	public int mythreads;
	public int myposts;
	public ArrayList<ForumsListEntity> list;
}
