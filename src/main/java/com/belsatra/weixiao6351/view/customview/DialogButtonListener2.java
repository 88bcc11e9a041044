/*
 * Turns clicks on a custom dialog's left and right buttons into DialogInterface.OnClickListener
 * calls, passing 12345 for the left button and 54321 for the right.
 */
package com.belsatra.weixiao6351.view.customview;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.belsatra.weixiao6351.R;

/**
 * @功能描述： 自定义对话框按钮监听
 */

final class DialogButtonListener2 implements View.OnClickListener {

    final DialogInterface.OnClickListener listener;
    final Dialog dialog;

    DialogButtonListener2(DialogInterface.OnClickListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // With no listener, or for any other view id, the click is ignored. The dialog is never
        // dismissed here; the listener must do that.
        if (listener != null) {
            // 根据返回的按钮按下动作分别处理
            switch (view.getId()) {
                case R.id.btn_left:
                    listener.onClick(dialog, 12345);
                    break;
                case R.id.btn_right:
                    listener.onClick(dialog, 54321);
                    break;
                default:
                    break;
            }
        }
    }
}
