/*
 * Handles the button of the dialog shown when loading the news detail fails: it dismisses the
 * dialog, then finishes the detail activity.
 */
package com.belsatra.weixiao6351.view.activity.news;

import android.content.DialogInterface;

final class NewsDetailErrorDialogListener implements DialogInterface.OnClickListener {

    final NewsDetailLoadCallback callback;

    NewsDetailErrorDialogListener(NewsDetailLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.activity.finish();
    }
}
