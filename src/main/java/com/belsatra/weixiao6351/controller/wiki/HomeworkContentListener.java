/*
 * Turns a homework-content response into one callback result. The callback gets a
 * HomeworkContentEntity when ClassController.isSuccess accepts the body, a ResultEntity for a
 * rejected body, or null when no body arrived.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.HomeworkContentEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

final class HomeworkContentListener implements ResponseListener {
	final ClassController controller;
	final ResultCallback callback;

	HomeworkContentListener(ClassController controller, ResultCallback callback) {
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	public final void onResponse(Object result) {
		HomeworkContentEntity homeworkRlt = null;
		ResultEntity error = null;
		JSONObject babyObj = (JSONObject) result;

		if (babyObj != null) {
			if (ClassController.isSuccess(babyObj.toString())) {
				// Only the part returned by ClassController.getMessage is parsed as the entity,
				// not the whole response.
				homeworkRlt = (HomeworkContentEntity) JsonUtils.fromJson(
						ClassController.getMessage(babyObj.toString()),
						HomeworkContentEntity.class);
				ClassController.deliverResult(this.callback, homeworkRlt);
			} else {
				// A rejected body is parsed whole, so the caller receives a ResultEntity in place
				// of the content and must check the result's type.
				error = (ResultEntity) JsonUtils.fromJson(babyObj.toString(),
						ResultEntity.class);
				ClassController.deliverResult(this.callback, error);
			}
		} else {
			ClassController.deliverResult(this.callback, null);
		}
	}
}
