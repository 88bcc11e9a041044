package com.belsatra.weixiao6351.view.activity.circle;

import android.content.DialogInterface;

final class DeleteTrackConfirmListener implements DialogInterface.OnClickListener {

    final DeleteTrackClickListener parent;
    DeleteTrackConfirmListener(DeleteTrackClickListener parent) {
        this.parent = parent;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog closes on every button. removeTrack runs only for the confirm code.
        dialog.dismiss();
        // the confirm button reports 12345
        if (which == 12345)
            parent.activity.removeTrack();
    }
}
