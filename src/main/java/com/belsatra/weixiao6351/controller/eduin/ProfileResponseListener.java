/*
 * Handles the profile reply for requestProfile: the message part picked out by getMessage is
 * parsed into one EduinProfileEntity and passed on, and null is passed when the body is null.
 */
package com.belsatra.weixiao6351.controller.eduin;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.EduinProfileEntity;

import org.json.JSONObject;

/**
 * 网络请求督导个人资料
 */
final class ProfileResponseListener implements ResponseListener {
	final EduinManager controller;
	final ResultCallback callback;

	ProfileResponseListener(EduinManager controller, ResultCallback callback) {
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	public final void onResponse(Object result) {
		JSONObject res = (JSONObject) result;
		EduinProfileEntity profile = null;
		if (res != null) {
			LogUtils.d("EduinController", "requestEduinProfile SUCCESS  RES=" + res.toString());

			String json = EduinManager.getMessage(res.toString());
			// getMessage output goes straight to parseObject, with no "{}" check like the one
			// InformationResponseListener makes.
			profile = (EduinProfileEntity) JsonUtils.parseObject(json, EduinProfileEntity.class);

		}
		EduinManager.deliverResult(callback, profile);
	}
}
