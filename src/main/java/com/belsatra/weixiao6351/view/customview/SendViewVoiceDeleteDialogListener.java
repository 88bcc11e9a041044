/*
 * Handles the answer to a voice-delete dialog: the left-button code removes the recorded clip from
 * view, playback and storage, and every answer closes the dialog.
 */
package com.belsatra.weixiao6351.view.customview;

import android.content.DialogInterface;

import com.belsatra.weixiao6351.controller.utils.StorageFileUtils;

final class SendViewVoiceDeleteDialogListener implements DialogInterface.OnClickListener {
    final SendView sendView;

    SendViewVoiceDeleteDialogListener(SendView view) {
        this.sendView = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // 12345 is the code sent by the dialog's left button
        if (which == 12345) {
            this.sendView.voiceLayout.setVisibility(8);
            this.sendView.deleteMediaButton.setVisibility(8);
            // Playback is stopped only if it is running, before the file is deleted.
            if (this.sendView.player.isPlaying()) {
                this.sendView.player.stop();
            }
            this.sendView.updateButtons();
            // The file is deleted while pttPath still names it; resetPttPath runs only afterwards.
            StorageFileUtils.deleteFile(this.sendView.pttPath);
            SendView.resetPttPath(this.sendView);
        }
        dialog.dismiss();
    }
}
