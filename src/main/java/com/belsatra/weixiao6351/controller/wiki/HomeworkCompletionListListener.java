/*
 * Parses the "message" field of a response into an ArrayList of HomeworkCompletionEntity and
 * delivers it. No success flag is checked.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.HomeworkCompletionEntity;

import java.util.ArrayList;

import org.json.JSONObject;

final class HomeworkCompletionListListener implements ResponseListener {
	final ClassController controller;
	final ResultCallback callback;

	HomeworkCompletionListListener(ClassController controller, ResultCallback callback) {
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void onResponse(Object result) {
		JSONObject response = (JSONObject) result;
		ArrayList<HomeworkCompletionEntity> rtnObjList = null;
		// A missing "message" key or a null response throws here and is caught below, so the
		// callback still gets exactly one call, with null.
		try {
			rtnObjList = (ArrayList<HomeworkCompletionEntity>) JsonUtils.fromJson(
					response.getString("message"),
					new HomeworkCompletionTypeToken(this).getType());

		} catch (Exception e) {
			e.printStackTrace();
		}

		ClassController.deliverResult(this.callback, rtnObjList);
	}
}
