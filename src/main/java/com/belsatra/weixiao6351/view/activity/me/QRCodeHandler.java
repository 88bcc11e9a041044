/*
 * Runs when a message arrives: it hides the loading layout, puts the activity's qrBitmap and
 * cachedBitmap into their image views and calls markSaved. Those bitmaps must be set before the
 * message is sent.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class QRCodeHandler extends Handler {
    final MyQRCodeActivity activity;

    QRCodeHandler(MyQRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void dispatchMessage(Message message) {
        super.dispatchMessage(message);
        activity.loadingLayout.setVisibility(View.GONE);
        activity.qrCodeImage.setImageBitmap(activity.qrBitmap);
        activity.avatarImage.setImageBitmap(activity.cachedBitmap);
        MyQRCodeActivity.markSaved(activity);
        activity.loadingLayout.setVisibility(View.GONE);
    }
}
