/*
 * An empty cancel listener that VideoPreparedListener installs on the loading dialog once the
 * video is prepared, replacing any earlier one so cancelling does nothing.
 */
package com.belsatra.weixiao6351.view.activity.other;

import android.content.DialogInterface;

final class VideoDialogCancelListener implements DialogInterface.OnCancelListener {

    final VideoPreparedListener preparedListener;

    VideoDialogCancelListener(VideoPreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {

    }

}
