/*
 * Fills SchoolQRCodeActivity's screen from schoolEntity and bitmap, which must already be set. It
 * shows the logo with the app icon as fallback, the school name and the QR image, then hides the
 * loading layout and calls markSaved. The message code is ignored, so any message runs the whole
 * update.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;

final class SchoolQRCodeUpdateHandler extends Handler {
    final SchoolQRCodeActivity activity;

    SchoolQRCodeUpdateHandler(SchoolQRCodeActivity activity) {
        this.activity = activity;
    }

    public final void dispatchMessage(Message paramMessage) {
        super.dispatchMessage(paramMessage);
        this.activity.logoImage.setImageUrl(this.activity.schoolEntity.pic, MainApplication.getRequestQueue(), null);
        this.activity.logoImage.setDefaultImageResId(R.drawable.icon);
        this.activity.logoImage.setErrorImageResId(R.drawable.icon);
        this.activity.nameText.setText(this.activity.schoolEntity.name);
        this.activity.qrCodeImage.setImageBitmap(this.activity.bitmap);
        this.activity.loadingLayout.setVisibility(View.GONE);
        SchoolQRCodeActivity.markSaved(this.activity);
    }
}
