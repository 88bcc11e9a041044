/*
 * Handles the answer to a dialog about SendView's picture. Code 12345, which DialogButtonListener
 * sends for the left button, removes the picture and clears the album selection; every answer
 * closes the dialog.
 */
package com.belsatra.weixiao6351.view.customview;

import android.content.DialogInterface;

import com.belsatra.weixiao6351.controller.utils.album.AlbumManager2;

final class SendViewTextClearDialogListener implements DialogInterface.OnClickListener {
    final SendView sendView;

    SendViewTextClearDialogListener(SendView view) {
        this.sendView = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == 12345) {
            // 8 is GONE, so the picture views give up their space; picPath is emptied before
            // updateButtons runs.
            this.sendView.picView.setVisibility(8);
            this.sendView.deletePicView.setVisibility(8);
            this.sendView.picPath = "";
            this.sendView.updateButtons();
            this.sendView.focusPicView();
            // AlbumManager2 is cleared only when it holds something.
            if (!AlbumManager2.isEmpty()) {
                AlbumManager2.clear();
            }
        }
        dialog.dismiss();
    }
}
