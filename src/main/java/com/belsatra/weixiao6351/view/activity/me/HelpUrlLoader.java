/*
 * Loads a URL into the help activity's web view when run, by posting the load onto that view's
 * message queue so it runs on the thread that owns the view; an exception in posting or in loading
 * is only logged.
 */
package com.belsatra.weixiao6351.view.activity.me;

import com.belsatra.weixiao6351.controller.utils.LogUtils;

final class HelpUrlLoader implements Runnable {
    final HelpActivity activity;
    final String url;

    HelpUrlLoader(HelpActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void run() {
        try {
            activity.webView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        activity.webView.loadUrl(url);
                    } catch (Exception e) {
                        LogUtils.error("Exception", e.toString());
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.error("Exception", e.toString());
        }

    }
}
