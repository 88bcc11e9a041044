/*
 * Shared base for the request controllers. The constructor fetches the CoreEngine singleton and
 * builds a Handler on the main looper. The static helpers read the success flag and the payload
 * from JSON response text, and pass results on to callbacks.
 */
package com.belsatra.weixiao6351.controller.wiki;

import android.os.Handler;
import android.text.TextUtils;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.controller.params.CoreEngine;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseController {

    public CoreEngine api;
    protected Handler handler;

    public BaseController() {
        // Needs the application context to exist, because every controller builds this Handler
        // when it is constructed.
        handler = new Handler(MainApplication.getAppContext().getMainLooper());
        api = CoreEngine.getInstance();
    }

    /**
     * Calls the callback right away on the caller's thread. A null callback is skipped, so the
     * result is simply dropped.
     */
    public static void deliverResult(final ResultCallback callback, final Object result) {
        if (callback != null) {
            callback.onResult(result);
        }
    }

    /**
     * Gives the boolean under "result". For example {"result":true} gives true, while empty text,
     * text that is not JSON, or a missing key all give false.
     */
    public static boolean isSuccess(String response) {
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject json = new JSONObject(response);
                return json.getBoolean("result");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Gives the value under "message". A nested object or array comes back as its JSON text, which
     * the response listeners then parse. Any failure gives an empty string.
     */
    public static String getMessage(String response) {
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject json = new JSONObject(response);
                return json.getString("message");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }
}
