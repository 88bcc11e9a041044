/*
 * Turns a contact search reply into a List<ContactPersonEntity> for the callback that
 * ContactsController.loadContactList was given. The reply is logged when present, and only a
 * successful reply with a non-empty message is parsed, through GroupContactListTypeToken. Every
 * other outcome, including a caught exception, delivers an empty list.
 */
package com.belsatra.weixiao6351.controller.wiki;

import android.text.TextUtils;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ContactPersonEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 群联系人列表响应监听
 *
 */
final class GroupContactListResponseListener implements ResponseListener {
	final ContactsController controller;

	final ResultCallback callback;

	GroupContactListResponseListener(ContactsController controller,
			ResultCallback callback) {
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	public final void onResponse(Object response) {
		JSONObject jsonObject = (JSONObject) response;

		if(jsonObject != null){
			LogUtils.d("ContactsController"," [ Contacts list " + jsonObject.toString() + " ]");
		}
		
		// Starts empty so that failed checks and caught exceptions give the caller an empty list
		// rather than null.
		List<ContactPersonEntity> contactPersonEntities = new ArrayList<ContactPersonEntity>();
		try {
			if (jsonObject != null
					&& ContactsController.isSuccess(jsonObject
							.toString())) {
				Type type = new GroupContactListTypeToken(this).getType();
				String jsonArray = jsonObject.getString("message");
				// An empty message, or a literal "{}" object, is read as no matches, and the empty
				// list is kept.
				if(!TextUtils.isEmpty(jsonArray) && !jsonArray.equals("{}"))
				{
					contactPersonEntities = JsonUtils.fromJson(
							jsonArray, type);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Always reached, so the callback is answered once per reply.
		ContactsController.deliverResult(callback, contactPersonEntities);
	}
}
