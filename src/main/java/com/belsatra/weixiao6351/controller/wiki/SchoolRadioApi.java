/*
 * Starts school radio requests on the inherited api and pairs each one with a response and an
 * error listener that answer the same ResultCallback.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

public final class SchoolRadioApi extends BaseController {
    private static SchoolRadioApi instance;

    public static SchoolRadioApi getInstance() {
        // The instance is created on first use and reused by each later call.
        if (instance == null) {
            instance = new SchoolRadioApi();
        }
        return instance;
    }

    public final void requestByPage(String str, int i, int i2, ResultCallback resultCallback) {
        // The string and two ints go to loadSchoolRadioHistory unchanged; replies reach
        // RadioHistoryCallback, failures RadioHistoryErrorCallback.
        api.loadSchoolRadioHistory(str, i, i2, new RadioHistoryCallback(this, resultCallback), new RadioHistoryErrorCallback(this, resultCallback));
    }

    public final void requestByKey(String str, String str2, ResultCallback resultCallback) {
        // Both strings go to loadSchoolRadio unchanged; replies and failures come back to the same
        // callback.
        api.loadSchoolRadio(str, str2, new SchoolRadioResponseListener(this, resultCallback), new SchoolRadioErrorListener(this, resultCallback));
    }
}
