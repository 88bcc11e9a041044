/*
 * Turns a class-type response into one callback result. The callback gets a List of
 * ClassTypeEntity when ClassController.isSuccess accepts the body, a ResultEntity parsed from the
 * whole body when it does not, and null when no body arrived.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ClassTypeEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

final class ClassTypeListListener implements ResponseListener {
	final ClassController controller;
	final ResultCallback callback;

	ClassTypeListListener(ClassController controller, ResultCallback callback) {
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void onResponse(Object result) {
		List<ClassTypeEntity> rtnObjList = null;
		ResultEntity error = null;
		JSONObject babyObj = (JSONObject) result;

		if (babyObj != null) {
			if (ClassController.isSuccess(babyObj.toString())) {
				// A TypeToken subclass keeps the List<ClassTypeEntity> type argument at runtime,
				// so the parser builds ClassTypeEntity elements; only the part returned by
				// getMessage is parsed.
				Type listType = new ClassTypeListTypeToken(this).getType();
				rtnObjList = (List<ClassTypeEntity>) JsonUtils.fromJson(
						ClassController.getMessage(babyObj.toString()), listType);
				ClassController.deliverResult(this.callback, rtnObjList);
			} else {
				// The full body is parsed here, so the caller receives a ResultEntity instead of a
				// list and must check the result's type.
				error = (ResultEntity) JsonUtils.fromJson(babyObj.toString(),
						ResultEntity.class);
				ClassController.deliverResult(this.callback, error);

			}
		} else {
			ClassController.deliverResult(this.callback, null);
		}
	}
}
