/*
 * Turns a year and grade response into one callback result. The callback gets a List of
 * YearGradeEntity on success, a ResultEntity when isSuccess rejects the body, or null when parsing
 * fails.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.YearGradeEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class YearGradeListListener implements ResponseListener {
	final ClassController controller;
	final ResultCallback callback;

	YearGradeListListener(ClassController controller, ResultCallback callback) {
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void onResponse(Object result) {
		JSONObject response = (JSONObject) result;
		List<YearGradeEntity> rtnObjList = null;
		try {
			// A null response makes toString throw here; the outer catch handles it, and null is
			// delivered at the end.
			if (ClassController.isSuccess(response.toString())) {
				try {
					// The message is read with getString, so it must be a string holding JSON; if
					// it is missing, the list stays null and null is delivered below.
					rtnObjList = (List<YearGradeEntity>) JsonUtils.fromJson(
							response.getString("message"),
							new YearGradeListTypeToken(this).getType());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				ResultEntity error = (ResultEntity) JsonUtils.fromJson(response.toString(),
						ResultEntity.class);
				ClassController.deliverResult(this.callback, error);
				// Returning here keeps the null list from being delivered a second time after the
				// error.
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		ClassController.deliverResult(this.callback, rtnObjList);
	}
}
