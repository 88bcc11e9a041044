/*
 * Subclassing TypeToken fixes List<EduinQuestionEntity> as the superclass type argument, so
 * getType gives QuestionListResponseListener the full generic type; the listener is only stored.
 */
package com.belsatra.weixiao6351.controller.eduin;

import com.belsatra.weixiao6351.controller.gson.reflect.TypeToken;
import com.belsatra.weixiao6351.model.jentity.EduinQuestionEntity;

import java.util.List;

/**
 * 获取问题列表
 */
final class QuestionListTypeToken extends TypeToken<List<EduinQuestionEntity>> {

	final QuestionListResponseListener listener;

	QuestionListTypeToken(QuestionListResponseListener listener) {
		this.listener = listener;
	}
}
