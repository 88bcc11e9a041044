/*
 * Serializable event record: an id, display strings, starttime and endtime as longs, the boolean
 * flags status and joined, a detail text and pics.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;
import java.util.ArrayList;

public class EventEntity implements Serializable {
	public long eventid;
	public String title;
	public String poster;
	public String location;
	public String mtagtype;
	public String membernum;
	public long starttime;
	public long endtime;
	public boolean status;
	public boolean joined;
	public String detail;
	public ArrayList<String> pics;
}
