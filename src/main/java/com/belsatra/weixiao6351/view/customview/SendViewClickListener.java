/*
 * Opens SendView's delete-photo dialog on any click, whichever view was tapped, through the static
 * showDeletePhotoDialog.
 */
package com.belsatra.weixiao6351.view.customview;

import android.view.View;

final class SendViewClickListener implements View.OnClickListener {
    final SendView sendView;

    SendViewClickListener(SendView view) {
        this.sendView = view;
    }

    @Override
    public final void onClick(View v) {
        SendView.showDeletePhotoDialog(this.sendView);
    }
}
