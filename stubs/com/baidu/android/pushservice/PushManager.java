/*
 * Stand-in for Baidu's push SDK (com.baidu.android.pushservice), which cannot be had here.
 * A plain local replacement with only the members the app calls. There is no push service to
 * reach: the service's answers (bind results, messages) come to the app as broadcasts to its
 * PushMessageReceiver (see PushConstants), sent by whoever plays the service in a run or test.
 */
package com.baidu.android.pushservice;

import android.content.Context;

public class PushManager {

    /**
     * Starts push work for the given API key; loginValue 0 means login by API key.
     */
    public static void startWork(Context context, int loginValue, String apiKey) {
    }

    /**
     * Empty, as is startWork; Baidu's SDK starts and stops its push service.
     */
    public static void stopWork(Context context) {
    }
}
