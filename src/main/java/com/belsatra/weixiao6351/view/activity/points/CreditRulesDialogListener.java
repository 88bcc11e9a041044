/*
 * Dismisses the credit rules dialog on any button press and does nothing else, whatever the button
 * code is.
 */
package com.belsatra.weixiao6351.view.activity.points;

import android.content.DialogInterface;

final class CreditRulesDialogListener implements DialogInterface.OnClickListener {

    final CreditRulesClickListener clickListener;

    CreditRulesDialogListener(CreditRulesClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
