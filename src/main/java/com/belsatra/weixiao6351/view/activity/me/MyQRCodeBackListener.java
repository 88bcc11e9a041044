package com.belsatra.weixiao6351.view.activity.me;

import android.view.View;

/**
 * Any click on the attached view calls goBack.
 */
final class MyQRCodeBackListener implements View.OnClickListener {
    final MyQRCodeActivity activity;

    MyQRCodeBackListener(MyQRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.goBack();
    }
}
