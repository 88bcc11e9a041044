/*
 * Forwards any result to the activity's message handler as message 2, moving the work onto the
 * handler's thread. There a JSONObject result may supply an avatar and the unread count is raised.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.os.Message;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

final class MessageForwardCallback implements ResultCallback{
	CircleActivity activity;
	
	MessageForwardCallback(CircleActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResult(Object result) {
		// 结果中可能带有头像地址
		Message msg = activity.messageHandler.obtainMessage();
		msg.what = 2;
		msg.obj = result;
		activity.messageHandler.sendMessage(msg);
	}
}
