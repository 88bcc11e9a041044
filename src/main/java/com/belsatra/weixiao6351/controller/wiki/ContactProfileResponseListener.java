/*
 * Parses the "message" field of a profile reply into a ContactProfileEntity and passes it to the
 * callback through ContactsController.deliverResult. Unlike the list listeners, it does not check
 * the reply's success flag before parsing.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ContactProfileEntity;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 联系人个人资料响应监听
 *
 */
  final class ContactProfileResponseListener implements
		ResponseListener {

	final ContactsController controller;

	final ResultCallback callback;

	 ContactProfileResponseListener(ContactsController controller,
			ResultCallback callback) {
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	public final void onResponse(Object response) {
		JSONObject jsonObject = (JSONObject) response;
		// Stays null for a null reply, or when getString throws JSONException because "message" is
		// missing, and the callback then receives null.
		ContactProfileEntity contactProfileEntity = null;
		if(jsonObject != null){
			LogUtils.d("ContactsController"," [  view profile " + jsonObject.toString() + " ]");
			try {
				contactProfileEntity = (ContactProfileEntity) JsonUtils.fromJson(jsonObject.getString("message"),
						ContactProfileEntity.class);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// The callback is answered after the parse attempt, whether or not an entity was produced.
		ContactsController.deliverResult(callback, contactProfileEntity);
	}
}
