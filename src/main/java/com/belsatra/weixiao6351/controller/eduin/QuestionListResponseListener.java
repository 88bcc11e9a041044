/*
 * Parses the reply to requestQuestionList into a List of EduinQuestionEntity through
 * QuestionListTypeToken and hands it to the callback; a null body gives null.
 */
package com.belsatra.weixiao6351.controller.eduin;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.EduinQuestionEntity;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

final class QuestionListResponseListener implements ResponseListener {
	final EduinManager controller;
	final ResultCallback callback;

	QuestionListResponseListener(EduinManager controller, ResultCallback callback) {
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	public final void onResponse(Object result) {
		JSONObject res = (JSONObject) result;
		// The result stays null when the body is null, whereas InformationResponseListener falls
		// back to an empty list.
		List<EduinQuestionEntity> list = null;
		if (res != null) {
			LogUtils.d("EduinController", "requestEduinInteraction SUCCESS  RES=" + res.toString());


			Type type = new QuestionListTypeToken(this).getType();
			String json = EduinManager.getMessage(res.toString());
			// The text from getMessage is parsed directly; there is no "{}" check here.
			list = JsonUtils.parseList(json, type);

		}

		EduinManager.deliverResult(callback, list);
	}

}
