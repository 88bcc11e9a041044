/*
 * Turns a joined-class list response into one callback result. The callback gets a List of
 * JoinClassEntity on success, a ResultEntity when isSuccess rejects the body, or null when parsing
 * fails.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.JoinClassEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class JoinClassListListener implements ResponseListener {
	final ClassController controller;
	final ResultCallback callback;

	JoinClassListListener(ClassController controller, ResultCallback callback) {
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void onResponse(Object result)  {
		JSONObject response = (JSONObject) result;
		List<JoinClassEntity> rtnObjList = null;
		try {
			// A null response makes toString throw here; the outer catch handles it, and null is
			// delivered at the end.
			if (ClassController.isSuccess(response.toString())) {
				try {
					// If "message" is missing, the list stays null and the null is still delivered
					// after the try blocks.
					rtnObjList = (List<JoinClassEntity>) JsonUtils.fromJson(
							response.getString("message"),
							new JoinClassListTypeToken(this).getType());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				ResultEntity error = (ResultEntity)JsonUtils.fromJson(response.toString(),
						ResultEntity.class);
				ClassController.deliverResult(this.callback, error);
				
				// Returning here stops a second delivery of the still-null list below.
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		ClassController.deliverResult(this.callback, rtnObjList);
	}
}
