package com.belsatra.weixiao6351.view.activity.circle;

import android.content.DialogInterface;

final class DeletePostConfirmListener implements DialogInterface.OnClickListener {

    final DeletePostClickListener parent;
    DeletePostConfirmListener(DeletePostClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog closes on any button. deletePost sends the post id as a string.
        dialog.dismiss();
        if (which == 12345)
            parent.activity.deletePost();
    }
}
