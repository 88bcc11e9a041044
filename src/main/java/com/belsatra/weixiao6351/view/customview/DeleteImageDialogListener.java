/*
 * Dialog click handler that deletes one image from AlbumManager2 and then refreshes PostView's
 * image grid and count label.
 */
package com.belsatra.weixiao6351.view.customview;

import android.content.DialogInterface;
import android.view.View;

import com.belsatra.weixiao6351.controller.utils.album.AlbumManager2;

final class DeleteImageDialogListener implements DialogInterface.OnClickListener {

    final PostView postView;
    final int index;

    DeleteImageDialogListener(PostView postView, int index) {
        this.postView = postView;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // DialogButtonListener2 sends 12345 for the left button; any other code only closes the
        // dialog.
        if (which == 12345) {
            AlbumManager2.removeImage(this.index);
            this.postView.adapter.notifyDataSetChanged();
            // The label shows the remaining count, or is hidden once the album is empty.
            if (!AlbumManager2.isEmpty()) {
                this.postView.imageCountText.setVisibility(View.VISIBLE);
                this.postView.imageCountText.setText(String.valueOf(AlbumManager2.getCount()));
            } else {
                this.postView.imageCountText.setVisibility(View.GONE);
            }
        }
        dialog.dismiss();
    }

}
