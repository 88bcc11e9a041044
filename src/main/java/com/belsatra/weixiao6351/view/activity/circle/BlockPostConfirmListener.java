package com.belsatra.weixiao6351.view.activity.circle;

import android.content.DialogInterface;

final class BlockPostConfirmListener implements DialogInterface.OnClickListener {

    final BlockPostClickListener parent;
    BlockPostConfirmListener(BlockPostClickListener parent) {
        this.parent = parent;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog closes on any button. blockPost sends the post id as a string.
        dialog.dismiss();
        if (which == 12345)
            parent.activity.blockPost();
    }
}
