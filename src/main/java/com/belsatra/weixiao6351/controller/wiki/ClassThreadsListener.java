/*
 * Parses a class-threads reply into a list of BrowseRecordEntity. The full body is logged, and
 * when ForumsController.isSuccess accepts it, the message string is deserialized with
 * BrowseRecordListToken's type. The list, or null, goes to ForumsController.deliverResult.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;

import java.util.ArrayList;

import org.json.JSONObject;

final class ClassThreadsListener implements ResponseListener {
    final ForumsController controller;
    final ResultCallback callback;

    ClassThreadsListener(ForumsController forumsController, ResultCallback resultCallback) {
        this.controller = forumsController;
        this.callback = resultCallback;
    }

    @Override
    public final void onResponse(Object json) {
        // A raw ArrayList is used because the element type comes only from the token at runtime.
        // It stays null for a null body, a rejected body or a parse failure.
        ArrayList entityList = null;
        JSONObject jobject = (JSONObject) json;
        if (jobject != null) {
            LogUtils.d("ForumsController", " [ get class threads " + jobject.toString() + " ]");
            try {
                if (ForumsController.isSuccess(jobject.toString())) {
                    entityList = (ArrayList) JsonUtils.fromJson(jobject.getString("message"), new BrowseRecordListToken(this).getType());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ForumsController.deliverResult(this.callback, entityList);
    }
}
