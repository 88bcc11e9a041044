/*
 * Handler on the activity that runs work by message code. Code 1 uploads the temporary image file
 * through the list service. Code 2 records a new circle message by raising the unread count and,
 * when given, the sender's avatar, then redraws the header.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

final class CircleMessageHandler extends Handler {
	CircleActivity activity;

	CircleMessageHandler(CircleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		int what = msg.what;
		if (what == 1) {
			activity.listService.loadByKey(activity.tempImagePath, new CirclePostResultCallback(this));
		} else if (what == 2) {
			// 收到新消息，更新消息数目
			if (activity.currentEntity() == null) {
				return;
			}
			if (activity.currentEntity().profile == null) {
				return;
			}
			if (msg.obj instanceof JSONObject) {
				try {
					JSONObject o = (JSONObject) msg.obj;
					if (o.has("avatar")) {
						activity.currentEntity().profile.messageAvatar = o.getString("avatar");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The count rises even when obj carries no avatar or its parsing fails.
			activity.currentEntity().profile.messageCount++;
			activity.updateHeader();
		}
	}
}
