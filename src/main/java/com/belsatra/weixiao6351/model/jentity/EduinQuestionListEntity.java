/*
 * Serializable wrapper that exposes a list of EduinQuestionEntity through getList. The list stays
 * null unless parsing fills it.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;
import java.util.List;

public class EduinQuestionListEntity implements Serializable {
	private List<EduinQuestionEntity> list;

	public List<EduinQuestionEntity> getList() {
		return list;
	}
}
