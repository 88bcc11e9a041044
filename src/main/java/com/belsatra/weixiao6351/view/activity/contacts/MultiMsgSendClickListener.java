/*
 * Handles the send button of the multi-contact screen. With no contacts selected it shows a toast;
 * otherwise it asks for confirmation, and MultiMsgSendConfirmListener forwards to the selection.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.app.Dialog;
import android.view.View;

import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ContactEntity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

import java.util.List;

final class MultiMsgSendClickListener implements View.OnClickListener {

  final MultiMsgActivity multiMsgActivity;

  MultiMsgSendClickListener(MultiMsgActivity multiMsgActivity) {
    this.multiMsgActivity = multiMsgActivity;
  }

  @Override
  public void onClick(View v) {
    List<ContactEntity> list = multiMsgActivity.adapter.getSelected();
    if (list == null || list.isEmpty()) {
      ToastUtils.showToast("请选择联系人");
    } else {
      // A null msg runs showCancelDialog instead of the confirmation. With a msg, the dialog lists
      // getReceiverNames, and the "" + turns that result into a String.
      if (multiMsgActivity.msg == null) {
        MultiMsgActivity.showCancelDialog(multiMsgActivity);
      } else {
        Dialog dialog = CustomDialogs.createCommonDialogWithTitle(
            multiMsgActivity,
            "确定发送给:",
            "" + MultiMsgActivity.getReceiverNames(multiMsgActivity),
            "确定",
            "取消",
            new MultiMsgSendConfirmListener(this));
        CustomDialogs.alignTitleLeft(dialog);
        dialog.show();
      }
    }
  }

}
