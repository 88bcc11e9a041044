/*
 * The button only dismisses the dialog and changes neither the privilege nor the class choice, so
 * the user stays on the screen to pick classes.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.content.DialogInterface;

/**
 * 未设置班级对话框的确定按钮监听器
 */
final class DismissClickListener implements DialogInterface.OnClickListener {

    private final SaveClickListener owner;

    DismissClickListener(SaveClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
