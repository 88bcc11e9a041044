/*
 * Relays the result of SendModeHandler's reply-type 6 request, submitNewsReply, to SendView's
 * callBack. Usage event 19004 is reported first for every result, even when callBack is null and
 * the result is dropped.
 */
package com.belsatra.weixiao6351.view.customview;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.analytics.UsageReporter;

final class ModeSixResultForwarder implements ResultCallback {
    final SendModeHandler parent;

    ModeSixResultForwarder(SendModeHandler handler) {
        this.parent = handler;
    }

    @Override
    public final void onResult(Object result) {
        UsageReporter.getInstance();
        UsageReporter.report(19004);
        if(this.parent.sendView.callBack != null) {
            this.parent.sendView.callBack.onResult(result);
        }
    }
}
