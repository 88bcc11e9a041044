/*
 * Dialog button handler that finishes the ClassForumDetailActivity it was built with, whichever
 * button was pressed.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.DialogInterface;

final class FinishOnClickListener implements DialogInterface.OnClickListener {
    final ClassForumDetailActivity activity;

    FinishOnClickListener(ClassForumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
