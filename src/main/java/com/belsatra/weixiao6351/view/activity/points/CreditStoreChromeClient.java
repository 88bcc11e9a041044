/*
 * Forwards WebView events to CreditStoreActivity. Load progress goes to the activity's progress
 * handler as message arg1, and received page titles go to the title bar.
 */
package com.belsatra.weixiao6351.view.activity.points;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class CreditStoreChromeClient extends WebChromeClient {

    final CreditStoreActivity activity;

    CreditStoreChromeClient(CreditStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        super.onProgressChanged(webView, progress);
        // Progress 0 is not sent, so the bar only appears once loading has actually advanced.
        if (progress > 0) {
            activity.progressHandler.sendMessage(activity.progressHandler.obtainMessage(0, progress, 0, null));
        }
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        CreditStoreActivity.updateTitle(activity, title);
    }

}
