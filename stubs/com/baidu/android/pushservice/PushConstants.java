/*
 * Stand-in for Baidu's push SDK (com.baidu.android.pushservice), which cannot be had here.
 * The broadcast actions and extras by which the push service hands its answers to the app's
 * PushMessageReceiver.
 */
package com.baidu.android.pushservice;

public final class PushConstants {

    /** A pushed message; its text is in EXTRA_PUSH_MESSAGE_STRING. */
    public static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";
    /** The answer to a method call (bind, unbind); see EXTRA_METHOD, EXTRA_ERROR_CODE, EXTRA_CONTENT. */
    public static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";

    public static final String EXTRA_PUSH_MESSAGE_STRING = "message_string";
    public static final String EXTRA_EXTRA = "extra_extra_custom_content";
    public static final String EXTRA_METHOD = "method";
    public static final String EXTRA_ERROR_CODE = "error_msg";
    /** JSON bytes: {"request_id":..., "response_params":{"appid":..., "user_id":..., "channel_id":...}} */
    public static final String EXTRA_CONTENT = "content";

    public static final String METHOD_BIND = "method_bind";
    public static final String METHOD_UNBIND = "method_unbind";

    private PushConstants() {
    }
}
