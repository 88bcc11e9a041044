package com.belsatra.weixiao6351.view.activity.me;

import android.view.View;

/**
 * Any click on the attached view saves the QR code.
 */
final class MyQRCodeBackListener implements View.OnClickListener {
    final MyQRCodeActivity activity;

    MyQRCodeBackListener(MyQRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MyQRCodeActivity.saveQRCode(activity);
    }
}
