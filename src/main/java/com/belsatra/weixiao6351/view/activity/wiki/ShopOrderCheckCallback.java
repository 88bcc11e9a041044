/*
 * Handles the order-check result after a payment. It dismisses the progress dialog and builds a
 * message from the order. Only when pay_status is 2 does it show a success dialog, whose button
 * finishes the activity with RESULT_OK through PaymentSuccessDialogListener.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.WikiCheckOrderEntity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

final class ShopOrderCheckCallback implements ResultCallback {
	final WikiShopOrderActivity activity;
	ShopOrderCheckCallback(WikiShopOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object obj) {
		activity.progressDialog.dismiss();
		// This default text stays for null or unrecognised results.
		String content = activity.getString(R.string.network_or_server_error);
		boolean success = false;
		if (obj instanceof WikiCheckOrderEntity) {
			WikiCheckOrderEntity entity = (WikiCheckOrderEntity) obj;
			content = "您刚刚购买了价格为" + entity.order.price + "的" + entity.order.item + "，并支付成功。";
			// A false status replaces the purchase message with a failure text, but success still
			// depends only on pay_status.
			if(!entity.order.status) content = "支付失败";
			if(entity.order.pay_status == 2) success = true;
		} else if (obj instanceof ResultEntity) {
			ResultEntity entity = (ResultEntity) obj;
			content = entity.getMessage();
		}
		// When success is false no dialog is shown, so text from the error branches is not
		// displayed.
		if(success) {
			activity.dialog = CustomDialogs.createCommonDialogWithTitle(activity, "支付成功", content, "确定", null, new PaymentSuccessDialogListener(this));
			// Neither an outside touch nor the back key closes the dialog, so pressing the button
			// is the only way to finish.
			activity.dialog.setCanceledOnTouchOutside(false);
			activity.dialog.setCancelable(false);
			activity.dialog.show();
		}
	}
}
