/*
 * Serializable pairing of an EduinQuestionListEntity, held under the spelling interractions, with
 * a list of EduinInspectors. Unlike the classes it holds, both parts have setters, so code can
 * assemble an instance by hand.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;
import java.util.List;

public class EduinQuestionWapper implements Serializable {
	private EduinQuestionListEntity interractions;
	private List<EduinInspectors> inspectors;

	public EduinQuestionListEntity getInterractions() {
		return interractions;
	}

	public void setInterractions(EduinQuestionListEntity interractions) {
		this.interractions = interractions;
	}

	public List<EduinInspectors> getInspectors() {
		return inspectors;
	}

	public void setInspectors(List<EduinInspectors> inspectors) {
		this.inspectors = inspectors;
	}
}
