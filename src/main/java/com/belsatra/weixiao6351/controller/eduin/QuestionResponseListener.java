/*
 * Answers requestQuestion: the message part of the reply is parsed into one EduinQuestionEntity
 * and delivered, and a null body delivers null. Nothing is logged and no success flag is checked,
 * so the callback gets whatever parseObject builds from getMessage's text.
 */
package com.belsatra.weixiao6351.controller.eduin;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.EduinQuestionEntity;

import org.json.JSONObject;

final class QuestionResponseListener implements ResponseListener {
    final EduinManager controller;
    final ResultCallback callback;

    QuestionResponseListener(EduinManager controller, ResultCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

	@Override
    public final void onResponse(Object result) {
        JSONObject res = (JSONObject) result;
        if (res != null) {

        	EduinQuestionEntity discuss = (EduinQuestionEntity) JsonUtils.parseObject(EduinManager.getMessage(res.toString()), EduinQuestionEntity.class);

        	EduinManager.deliverResult(callback, discuss);
        } else {
            EduinManager.deliverResult(callback, null);
        }
    }
}
