/*
 * Confirm handler for the payment-success dialog: it closes the dialog, sets the order activity's
 * result to RESULT_OK and finishes it.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.app.Activity;
import android.content.DialogInterface;

final class PaymentSuccessDialogListener implements DialogInterface.OnClickListener {
	final ShopOrderCheckCallback dialogCallback;
	PaymentSuccessDialogListener(ShopOrderCheckCallback dialogCallback) {
		this.dialogCallback = dialogCallback;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// setResult runs before finish so the launching screen receives RESULT_OK.
		dialogCallback.activity.setResult(Activity.RESULT_OK);
		dialogCallback.activity.finish();
	}
}
