/*
 * Parses a join-class reply into a JoinClassResultEntity and hands it to the callback. When the
 * reply has a nonzero message.cid, it also reloads the account profile and sends a local
 * CLASS_CHANGED broadcast.
 */
package com.belsatra.weixiao6351.controller.wiki;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.JoinClassResultEntity;

import org.json.JSONObject;

final class JoinClassListener implements ResponseListener {
	final ClassController controller;
	final ResultCallback callback;

	JoinClassListener(ClassController controller, ResultCallback callback) {
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	public final void onResponse(Object result) {
		JoinClassResultEntity rtnObj = JsonUtils.fromJson(
				((JSONObject) result).toString(), JoinClassResultEntity.class);

		// Delivery comes first, so the callback runs whether or not a class was joined. Null
		// checks guard message before cid is read, and a cid of 0 counts as no class.
		ClassController.deliverResult(this.callback, rtnObj);

		// 加入了班级：刷新资料并广播班级变更
		if (rtnObj != null && rtnObj.message != null && rtnObj.message.cid != 0L) {
			AccountController.getInstance().loadProfile(null);
			// Sent through LocalBroadcastManager, so only receivers registered in this app for the
			// CLASS_CHANGED action get it.
			Intent intent = new Intent("CLASS_CHANGED");
			LocalBroadcastManager.getInstance(MainApplication.getAppContext()).sendBroadcast(intent);
		}
	}
}
