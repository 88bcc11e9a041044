/*
 * Parses a friend-profile reply into a UserProfileEntity and hands it to the caller through
 * ContactsController.deliverResult. The reply is logged when present, and parsing is tried only
 * when the reply reports success.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.UserProfileEntity;

import org.json.JSONObject;

/**
 * 朋友个人资料响应监听
 *
 */
final class FriendProfileResponseListener implements ResponseListener {
	final ContactsController controller;

	final ResultCallback callback;

	FriendProfileResponseListener(ContactsController controller,
			ResultCallback callback) {
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	public final void onResponse(Object response) {
		JSONObject jsonObject = (JSONObject) response;

		if(jsonObject != null){
			LogUtils.d("ContactsController"," [ view friend " + jsonObject.toString() + " ]");
		}
		
		// Stays null for a null or unsuccessful reply, or when reading or parsing "message"
		// throws, and the callback then gets null.
		UserProfileEntity userProfileEntity = null;
		try {
			if (jsonObject != null
					&& ContactsController.isSuccess(jsonObject
							.toString())) {
					userProfileEntity = (UserProfileEntity) JsonUtils.fromJson(
							jsonObject.getString("message"),
							UserProfileEntity.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs after the try block on every path, so each reply answers the callback once.
		ContactsController.deliverResult(callback, userProfileEntity);
	}
}
