/*
 * A thin adapter from the push SDK's receiver callbacks to PushController. The Context argument is
 * never passed on.
 */
package com.belsatra.weixiao6351.controller.receiver;

import android.content.Context;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.belsatra.weixiao6351.controller.wiki.PushController;

/**
 * The push service's callbacks: bind and unbind results and pushed messages go to PushController.
 */
public class PushReceiver extends PushMessageReceiver {

    @Override
    public void onBind(Context context, int errorCode, String appid, String userId, String channelId,
            String requestId) {
        // Binding goes through the PushController instance, while unbinding below uses a static
        // method.
        PushController.getInstance().onBind(errorCode, appid, userId, channelId, requestId);
    }

    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
        PushController.onUnbind(errorCode);
    }

    @Override
    public void onMessage(Context context, String message, String customContentString) {
        // Only the message text is forwarded; customContentString is dropped.
        PushController.getInstance().onPushMessage(message);
    }
}
