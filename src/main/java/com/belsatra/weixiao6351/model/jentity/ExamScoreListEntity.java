/*
 * Serializable page of ExamEntity items plus a hasNext flag.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;
import java.util.ArrayList;

public class ExamScoreListEntity implements Serializable {
	public boolean hasNext;
	public ArrayList<ExamEntity> list;
}
