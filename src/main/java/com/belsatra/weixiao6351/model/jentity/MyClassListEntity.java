/*
 * Holds a list of MyClassEntity items plus applies, a count kept as a string, grade and module.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.util.ArrayList;
import java.util.List;

public class MyClassListEntity {
	public String lastApply;
	public String count;
	public ArrayList<ApplyEntity> applies;
	public List<MyClassEntity> list;
	public int grade;
	public String module;
}
