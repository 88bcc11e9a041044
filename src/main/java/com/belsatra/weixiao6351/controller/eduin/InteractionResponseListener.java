/*
 * Splits the interaction-list reply into two parts and wraps both in an EduinQuestionWapper for
 * the callback. The "interractions" value becomes an EduinQuestionListEntity, and the "inspectors"
 * value becomes a list of EduinInspectors. Either part may be null inside the wrapper when it
 * arrives empty, while a null body or a JSONException makes the whole result null.
 */
package com.belsatra.weixiao6351.controller.eduin;

import android.text.TextUtils;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.EduinInspectors;
import com.belsatra.weixiao6351.model.jentity.EduinQuestionListEntity;
import com.belsatra.weixiao6351.model.jentity.EduinQuestionWapper;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求督导互动列表
 */
final class InteractionResponseListener implements ResponseListener {
	final EduinManager controller;
	final ResultCallback callback;

	InteractionResponseListener(EduinManager controller, ResultCallback callback) {
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	public final void onResponse(Object result) {
		JSONObject res = (JSONObject) result;
		EduinQuestionWapper qw = null;
		if (res != null) {
			LogUtils.d("EduinController", "requestEduinInteraction SUCCESS  RES=" + res.toString());

			String json = EduinManager.getMessage(res.toString());
			EduinQuestionListEntity discuss = null;
			List<EduinInspectors> inspectorses = null;
			try {
				// getString throws when a key is absent, so a reply lacking either key jumps to
				// the catch and delivers null rather than a half-filled wrapper.
				String interract = new JSONObject(json).getString("interractions");
				String inspectors = new JSONObject(json).getString("inspectors");

				// Empty text or "{}" leaves that part null instead of parsing an empty object.
				if (!TextUtils.isEmpty(interract) && !interract.equals("{}")) {
					discuss = (EduinQuestionListEntity) JsonUtils.parseObject(interract, EduinQuestionListEntity.class);
				}

				if (!TextUtils.isEmpty(inspectors) && !inspectors.equals("{}")) {
					Type type = new InspectorTypeToken(this).getType();
					inspectorses = JsonUtils.parseList(inspectors, type);
				}

				// Reached only when both keys were read without a JSONException.
				qw = new EduinQuestionWapper();
				qw.setInterractions(discuss);
				qw.setInspectors(inspectorses);

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		EduinManager.deliverResult(callback, qw);
	}

}
