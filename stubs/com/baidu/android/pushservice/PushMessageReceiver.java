/*
 * Stand-in for Baidu's push SDK (com.baidu.android.pushservice), which cannot be had here.
 * The receiver base class the push service calls back: it reads the service's broadcasts
 * (see PushConstants) and hands them to onBind, onUnbind and onMessage.
 */
package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    public abstract void onBind(Context context, int errorCode, String appid, String userId, String channelId,
            String requestId);

    public abstract void onUnbind(Context context, int errorCode, String requestId);

    public abstract void onMessage(Context context, String message, String customContentString);

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (PushConstants.ACTION_MESSAGE.equals(action)) {
            onMessage(context, intent.getStringExtra(PushConstants.EXTRA_PUSH_MESSAGE_STRING),
                    intent.getStringExtra(PushConstants.EXTRA_EXTRA));
        } else if (PushConstants.ACTION_RECEIVE.equals(action)) {
            String method = intent.getStringExtra(PushConstants.EXTRA_METHOD);
            int errorCode = intent.getIntExtra(PushConstants.EXTRA_ERROR_CODE, 0);
            String requestId = null;
            String appid = null;
            String userId = null;
            String channelId = null;
            byte[] content = intent.getByteArrayExtra(PushConstants.EXTRA_CONTENT);
            if (content != null) {
                try {
                    JSONObject json = new JSONObject(new String(content, "UTF-8"));
                    requestId = json.optString("request_id", null);
                    JSONObject params = json.optJSONObject("response_params");
                    if (params != null) {
                        appid = params.optString("appid", null);
                        userId = params.optString("user_id", null);
                        channelId = params.optString("channel_id", null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (java.io.UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            if (PushConstants.METHOD_BIND.equals(method)) {
                onBind(context, errorCode, appid, userId, channelId, requestId);
            } else if (PushConstants.METHOD_UNBIND.equals(method)) {
                onUnbind(context, errorCode, requestId);
            }
        }
    }
}
