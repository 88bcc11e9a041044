/*
 * Turns the JSON reply of an api key request into a key string. It reads message.api_key when
 * ClassDataLoader.isSuccess accepts the body, then hands the key, or null, to
 * ClassDataLoader.deliverResult with the stored callback.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;

import org.json.JSONObject;

final class ApiKeyListener implements ResponseListener {
    final ClassDataLoader apiKeyController;
    final ResultCallback callback;

    ApiKeyListener(ClassDataLoader classDataLoader, ResultCallback resultCallback) {
        this.apiKeyController = classDataLoader;
        this.callback = resultCallback;
    }

    @Override
    public final void onResponse(Object json) {
        // Stays null unless every step succeeds, so a null body, a rejected body or a missing
        // field all reach the callback as null.
        String apkKey = null;
        JSONObject jobject = (JSONObject) json;
        if (jobject != null) {
            // The response carries the api key, so its body is not logged
            LogUtils.d("ApiKeyController", " [ GET APK_KEY ]");
        }
        if (jobject != null) {
            // getJSONObject and getString throw when message or api_key is absent, and the catch
            // then leaves the key null.
            try {
                if (ClassDataLoader.isSuccess(jobject.toString())) {
                    apkKey = jobject.getJSONObject("message").getString("api_key");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ClassDataLoader.deliverResult(this.callback, apkKey);
    }
}
