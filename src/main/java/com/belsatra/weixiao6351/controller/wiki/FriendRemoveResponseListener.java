/*
 * Parses the whole friend-removal reply as a ResultEntity and delivers it without checking
 * success, so the caller reads the outcome from the entity. A null reply delivers null.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

/**
 * 删除好友响应监听
 *
 */
 final class FriendRemoveResponseListener implements ResponseListener {
	final ContactsController controller;

	final ResultCallback callback;

	 FriendRemoveResponseListener(ContactsController controller,
			ResultCallback callback) {
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	public final void onResponse(Object response) {
		JSONObject jsonObject = (JSONObject) response;
		if (jsonObject != null) {
			// The full reply text is parsed, so the entity carries whatever result fields the
			// server returned.
			ResultEntity resultEntity = (ResultEntity) JsonUtils.fromJson(
					jsonObject.toString(), ResultEntity.class);
			ContactsController.deliverResult(callback, resultEntity);
		} else {
			ContactsController.deliverResult(callback, null);
		}
	}
}
