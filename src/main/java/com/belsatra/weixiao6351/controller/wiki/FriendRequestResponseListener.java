/*
 * Handles the add-friend reply when no note is sent: the whole reply is parsed as a ResultEntity
 * and delivered without a success check. A null reply delivers null instead.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

/**
 * 朋友请求响应
 *
 */
final class FriendRequestResponseListener implements ResponseListener {
	final ContactsController controller;

	final ResultCallback callback;

	FriendRequestResponseListener(ContactsController controller,
			ResultCallback callback) {
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	public final void onResponse(Object response) {
		JSONObject jsonObject = (JSONObject) response;
		if (jsonObject != null) {
			ResultEntity resultEntity = (ResultEntity) JsonUtils.fromJson(
					jsonObject.toString(), ResultEntity.class);
			ContactsController.deliverResult(callback, resultEntity);
		} else {
			ContactsController.deliverResult(callback, null);
		}
	}
}
