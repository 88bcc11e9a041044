/*
 * Adapts clicks on a dialog's two buttons into DialogInterface.OnClickListener calls that carry
 * the dialog itself, so a receiver such as SendViewTextClearDialogListener can act on the code it
 * gets. Dismissing the dialog is left to the receiver.
 */
package com.belsatra.weixiao6351.view.customview;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.belsatra.weixiao6351.R;

final class DialogButtonListener implements View.OnClickListener {
    final DialogInterface.OnClickListener listener;

    final Dialog dialog;

    DialogButtonListener(DialogInterface.OnClickListener dialogListener, Dialog dialog) {
        this.listener = dialogListener;
        this.dialog = dialog;
    }

    // Reports the left button as 12345 and the right button as 54321
    @Override
    public final void onClick(View v) {
        // With no listener set, clicks on either button do nothing.
        if(this.listener != null) {
            switch(v.getId()) {
                case R.id.btn_left:
                    listener.onClick(dialog, 12345);
                    break;
                case R.id.btn_right:
                    listener.onClick(dialog, 54321);
                    break;
                // Views other than the two buttons are ignored.
                default:
                    break;
            }
        }
    }
}
