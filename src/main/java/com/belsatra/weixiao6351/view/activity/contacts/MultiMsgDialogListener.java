/*
 * Handles the confirm button of the text-entry dialog on the multi-contact screen. The typed text
 * and the selected contacts go to saveContacts, a usage event is reported, and a loading dialog
 * replaces the entry dialog.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.model.jentity.ContactEntity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

import java.util.List;

final class MultiMsgDialogListener implements DialogInterface.OnClickListener {

  final MultiMsgActivity multiMsgActivity;

  MultiMsgDialogListener(MultiMsgActivity multiMsgActivity) {
    this.multiMsgActivity = multiMsgActivity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    // Only button code 54321 acts; every click first dismisses the clicked dialog.
    switch (which) {
      case 54321:
        String text = CustomDialogs.getMultiLineText(multiMsgActivity.cancelDialog);
        // Empty text does nothing beyond that dismissal: nothing is saved or reported and no
        // loading dialog appears.
        if (!TextUtils.isEmpty(text)) {
          List<ContactEntity> list = multiMsgActivity.adapter.getSelected();
          multiMsgActivity.contactManager.saveContacts(list, text);
          UsageReporter.getInstance().report(9014);

          // The loading dialog is created on first use and reused on later sends.
          if (multiMsgActivity.loadingDialog == null) {
            multiMsgActivity.loadingDialog = CustomDialogs.createLoadingDialog(multiMsgActivity);
          }
          multiMsgActivity.cancelDialog.dismiss();
          multiMsgActivity.loadingDialog.show();
        }
        break;
    }
  }
}
