/*
 * Handles the items of SchoolQRCodeActivity's popup. The share item sends a plain-text message
 * holding the school URL through the system chooser, and the save item calls saveQRCode.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.R;

final class SchoolQRCodeShareClickListener implements View.OnClickListener {
    final SchoolQRCodeActivity activity;

    SchoolQRCodeShareClickListener(SchoolQRCodeActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if (view.getId() == R.id.ll_share) {
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.setFlags(268435456);
            shareIntent.putExtra("android.intent.extra.TEXT", "你可以通过这个地址查看我的学校：" + this.activity.schoolEntity.url);
            shareIntent.setType("text/plain");
            this.activity.startActivity(Intent.createChooser(shareIntent, "分享我的学校到"));
        } else if (view.getId() == R.id.ll_save) {
            SchoolQRCodeActivity.saveQRCode(this.activity);
        }
        // The popup is closed after every click, including a click on a view with neither id.
        this.activity.popupWindow.dismiss();
    }
}
