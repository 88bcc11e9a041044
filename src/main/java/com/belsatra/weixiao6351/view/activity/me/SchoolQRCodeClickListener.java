/*
 * Opens SchoolQRCodeActivity's popup menu on any click of the view this listener is bound to.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.view.View;

final class SchoolQRCodeClickListener implements View.OnClickListener {
    final SchoolQRCodeActivity activity;

    SchoolQRCodeClickListener(SchoolQRCodeActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View paramView) {
        SchoolQRCodeActivity.showPopupMenu(this.activity);
    }
}
